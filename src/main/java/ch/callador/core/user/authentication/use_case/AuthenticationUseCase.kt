package ch.callador.core.user.authentication.use_case

import ch.callador.core.user.authentication.events.AuthenticationEvent

/**
 * Every outcome of a login, failures included, comes back as an AuthenticationEvent.
 */
interface AuthenticationUseCase {

    suspend fun authenticate(email: String, password: String): AuthenticationEvent
}
