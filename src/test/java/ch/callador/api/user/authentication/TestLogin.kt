package ch.callador.api.user.authentication

import ch.callador.api.ApiTestBackend
import ch.callador.api.user.authentication.repository.ApiAuthenticationRepository
import ch.callador.lib_information.ApplicationInformationImpl
import ch.callador.lib_information.DeviceInformationImpl
import ch.callador.lib_information.OperatingSystemInformationImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The users seeded in users.json: one plain, one on picket. */
object SeedUsers {
    val PLAIN = "anna.meier@example.ch" to "Momentum-2024"
    val PICKET = "marc.rochat@example.ch" to "Piquet-2024"
}

/**
 * Gives this package a version name: Robolectric's package has none, and the App-Version header
 * and the login body read it.
 */
fun ApiTestBackend.giveVersionName() = apply {
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0.0"
}

/** The backend stand-in, ready for requests without a login (base and empty-headers clients). */
fun startBackend() = ApiTestBackend().giveVersionName()

/** The authentication repository built as the app builds it, on the base client. */
fun ApiTestBackend.authenticationRepository() = ApiAuthenticationRepository(
    giveVersionName().clients.getBaseApiClient(),
    ApplicationInformationImpl.instance(context),
    DeviceInformationImpl.instance(context),
    OperatingSystemInformationImpl.instance()
)

/** Logs in as the app does: the token the server issued is stored for the authorization client. */
fun ApiTestBackend.login(user: Pair<String, String> = SeedUsers.PLAIN) = runBlocking {
    authorizationRepository.saveOauthAuthorization(authenticationRepository().authenticate(user.first, user.second))
}
