package ch.callador.core.user.logout.repository

/**
 * Logs out on the server; true when the server accepted the logout.
 */
interface LogoutRepository {

    suspend fun logout(): Boolean
}
