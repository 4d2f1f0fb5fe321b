package ch.callador.core.user.authentication.use_case

import ch.callador.core.user.authentication.events.AuthenticationEvent
import ch.callador.core.user.authorization.repository.AuthorizationRepository

class AutomaticAuthenticationUseCaseImpl(
    private val authenticationUseCase: AuthenticationUseCase,
    private val authorizationRepository: AuthorizationRepository
) : AutomaticAuthenticationUseCase {

    /**
     * Only a user who is still authorized is logged in again: the email and password stay stored
     * after logout, but they must not log the user back in. Without stored authorization nothing
     * is sent and ENTER_EMAIL_PASSWORD is returned.
     */
    override suspend fun authenticate(): AuthenticationEvent {
        if (!authorizationRepository.isAuthorizationStored()) {
            return AuthenticationEvent.ENTER_EMAIL_PASSWORD
        }
        return authenticationUseCase.authenticate(
            authorizationRepository.getEmail() ?: "",
            authorizationRepository.getPassword() ?: ""
        )
    }
}
