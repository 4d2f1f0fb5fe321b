package ch.callador.api

import androidx.test.core.app.ApplicationProvider
import ch.callador.api.api.client.factory.ApiClientFactory
import ch.callador.core.globals.configuration.Configuration
import ch.callador.lib_information.ApplicationInformationImpl
import ch.callador.lib_information.DeviceInformationImpl
import ch.callador.lib_information.OperatingSystemInformationImpl
import ch.callador.lib_storage.authorization.SharedPreferencesAuthorizationRepository
import stand_in.backend.BackendServer

/**
 * The backend stand-in started for one test, with the app's host setting pointed at it, and the
 * api clients built as the app builds them.
 */
class ApiTestBackend {
    val server = BackendServer().start()
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val authorizationRepository = SharedPreferencesAuthorizationRepository(context)
    val clients = ApiClientFactory(
        OperatingSystemInformationImpl.instance(),
        ApplicationInformationImpl.instance(context),
        DeviceInformationImpl.instance(context),
        authorizationRepository
    )

    init {
        Configuration.CMS_HOST = server.host
    }

    fun shutdown() = server.shutdown()
}
