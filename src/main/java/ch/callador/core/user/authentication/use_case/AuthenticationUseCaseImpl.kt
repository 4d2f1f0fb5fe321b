/*
 * Turns an email and password into an AuthenticationEvent for the caller. Blank input returns
 * early without any repository call. Otherwise it logs in, stores both kinds of authorization,
 * then runs the post-login tasks. Known server failures map to their own events, and cancellation
 * is rethrown.
 */
package ch.callador.core.user.authentication.use_case

import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import ch.callador.core.generic.exceptions.ServerErrorException
import ch.callador.core.user.authentication.events.AuthenticationEvent
import ch.callador.core.user.authentication.repository.AuthenticationRepository
import ch.callador.core.user.authentication.tasks.AfterAuthenticationTasks
import ch.callador.core.user.authorization.model.OauthAuthorization
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import kotlinx.coroutines.CancellationException

/**
 * Implementation of the use case.
 */
internal class AuthenticationUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val afterAuthenticationTasks: AfterAuthenticationTasks
) : AuthenticationUseCase {

    override suspend fun authenticate(email: String, password: String): AuthenticationEvent {
        return try {
            if (!isEmailAndPasswordCompiled(email, password)) {
                AuthenticationEvent.ENTER_EMAIL_PASSWORD
            } else {
                // Nothing is saved unless this call returns, so a failed login leaves no stored
                // credentials.
                val authorization: OauthAuthorization = authenticationRepository.authenticate(email, password)
                authorizationRepository.saveBasicAuthorization(email, password)
                authorizationRepository.saveOauthAuthorization(authorization)

                // Runs only after both saves; if it throws, the credentials stay saved but an
                // error event is returned.
                afterAuthenticationTasks.executeTasks()

                AuthenticationEvent.AUTHENTICATED_WITH_SUCCESS
            }
        } catch (e: ServerErrorException) {
            AuthenticationEvent.SERVER_ERROR
        } catch (e: ServerAuthenticationErrorException) {
            AuthenticationEvent.WRONG_LOGIN
        } catch (e: CancellationException) {
            // Catches are tried in order, so this must stay above the Exception catch; otherwise
            // cancellation would be turned into GENERIC_ERROR.
            throw e
        } catch (e: Exception) {
            AuthenticationEvent.GENERIC_ERROR
        }
    }

    private fun isEmailAndPasswordCompiled(email: String, password: String): Boolean {
        // False if either value is empty or only whitespace, so a password of only spaces is
        // rejected.
        return !(email.isBlank() || password.isBlank())
    }
}
