/*
 * Tests login, logout and how the server's error statuses map to exceptions. A login stores the
 * issued token, the profile fetch on the authorization client then succeeds, and after logout the
 * same fetch fails with ServerAuthenticationErrorException. The second test calls authenticate
 * directly and triggers a 401, a 400 and a 500 in turn, the last by removing the password from
 * every user record in the server's state.
 */
package ch.callador.api.user.authentication

import ch.callador.api.user.logout.repository.ApiLogoutRepository
import ch.callador.api.user.profile.ApiUserProfileProfileRepository
import ch.callador.core.generic.exceptions.BadRequestException
import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import ch.callador.core.generic.exceptions.ServerErrorException
import ch.callador.lib_storage.user.profile.repository.SharedPreferencesUserProfileStoreRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {

    private val backend = startBackend()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Builds a new profile repository for each call, backed by the app's SharedPreferences store,
     * and blocks until the fetch ends so it can run inside assertThrows.
     */
    private fun fetchProfile() = runBlocking {
        ApiUserProfileProfileRepository.instance(
            backend.clients.getAuthorizationApiClient(),
            SharedPreferencesUserProfileStoreRepository(backend.context)
        ).fetch()
    }

    @Test
    fun `a login gives a token that opens the profile, and a logout closes it again`() = runBlocking {
        backend.login()
        fetchProfile()

        // logout must return true before the token is expected to stop working.
        assertTrue(ApiLogoutRepository(backend.clients.getAuthorizationApiClient()).logout())
        assertThrows(ServerAuthenticationErrorException::class.java) { fetchProfile() }
        // runBlocking would otherwise return the exception from assertThrows, and JUnit runs only
        // test methods that return void.
        Unit
    }

    @Test
    fun `the error answers of the server become the api exceptions`() {
        // Needs no login: authentication runs on the base client.
        val repository = backend.authenticationRepository()
        // assertThrows takes a plain, non-suspending block, so each login call is wrapped in
        // runBlocking.
        fun login(email: String, password: String) = runBlocking { repository.authenticate(email, password) }

        // 401: wrong password
        assertThrows(ServerAuthenticationErrorException::class.java) { login(SeedUsers.PLAIN.first, "wrong") }
        // 400 with the server's message
        val badRequest = assertThrows(BadRequestException::class.java) { login(" ", SeedUsers.PLAIN.second) }
        // errorMessage carries the text of the server's 400 answer.
        assertEquals("E-mail and password are required", badRequest.errorMessage)
        // 500: a broken user record on the server
        backend.server.state.getAsJsonArray("users").forEach { it.asJsonObject.remove("password") }
        assertThrows(ServerErrorException::class.java) { login(SeedUsers.PLAIN.first, SeedUsers.PLAIN.second) }
    }
}
