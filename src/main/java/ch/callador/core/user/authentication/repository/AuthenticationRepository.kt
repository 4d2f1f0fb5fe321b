package ch.callador.core.user.authentication.repository

import ch.callador.core.user.authorization.model.OauthAuthorization

/**
 * Logs in on the server. Failures are thrown (ServerErrorException,
 * ServerAuthenticationErrorException, ...), not returned.
 */
interface AuthenticationRepository {

    suspend fun authenticate(email: String, password: String): OauthAuthorization
}
