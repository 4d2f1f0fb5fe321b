/*
 * Checks that automatic authentication sends the stored email and password through the login use
 * case only when the authorization repository reports them as stored. The repository fake answers
 * with a fixed flag and fixed credentials. The login fake records the pair it receives and always
 * answers WRONG_LOGIN, so a returned WRONG_LOGIN shows the result came from that login call.
 */
package ch.callador.core.user.authentication.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.user.authentication.events.AuthenticationEvent
import ch.callador.core.user.authorization.model.OauthAuthorization
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AutomaticAuthenticationUseCaseImplTest {

    /**
     * Both isAuthorizationStored and its LiveData answer with the constructor flag, while getEmail
     * and getPassword return values either way, so the unstored case shows that the flag alone
     * keeps them from being used.
     */
    private class FakeAuthorizationRepository(private val stored: Boolean) : AuthorizationRepository {
        override fun saveBasicAuthorization(email: String, password: String) {}
        override fun saveOauthAuthorization(oauthAuthorization: OauthAuthorization) {}
        override val oauthAuthorization: OauthAuthorization? = null
        override fun isAuthorizationStored(): Boolean = stored
        override fun isAuthorizationStoredLiveData(): LiveData<Boolean> = MutableLiveData(stored)
        override fun getEmail(): String = "user@example.ch"
        override fun getPassword(): String = "secret"
    }

    private class FakeAuthenticationUseCase : AuthenticationUseCase {
        /**
         * Stays null until authenticate runs; the second test relies on this to show no login was
         * attempted.
         */
        var credentials: Pair<String, String>? = null
        override suspend fun authenticate(email: String, password: String): AuthenticationEvent {
            credentials = email to password
            return AuthenticationEvent.WRONG_LOGIN
        }
    }

    /**
     * JUnit builds a new test class instance for each test method, so every test starts with
     * credentials set to null.
     */
    private val authenticationUseCase = FakeAuthenticationUseCase()

    /**
     * Blocks on the suspend call so each test can assert on its returned event directly.
     */
    private fun authenticate(stored: Boolean) = runBlocking {
        AutomaticAuthenticationUseCaseImpl(authenticationUseCase, FakeAuthorizationRepository(stored)).authenticate()
    }

    @Test
    fun storedAuthorizationLogsInAgainWithTheStoredCredentials() {
        assertEquals(AuthenticationEvent.WRONG_LOGIN, authenticate(stored = true))
        assertEquals("user@example.ch" to "secret", authenticationUseCase.credentials)
    }

    @Test
    fun credentialsLeftAfterLogoutDoNotLogTheUserBackIn() {
        assertEquals(AuthenticationEvent.ENTER_EMAIL_PASSWORD, authenticate(stored = false))
        assertNull(authenticationUseCase.credentials)
    }
}
