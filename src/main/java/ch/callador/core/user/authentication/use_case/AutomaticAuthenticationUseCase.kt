package ch.callador.core.user.authentication.use_case

import ch.callador.core.user.authentication.events.AuthenticationEvent

/**
 * Logs in again with the stored credentials, without asking the user.
 */
interface AutomaticAuthenticationUseCase {

    suspend fun authenticate(): AuthenticationEvent
}
