package ch.callador.core.shared.repository

import ch.callador.core.shared.model.SharedCustomer

/**
 * Looks up the customers a user belongs to, by email and password.
 */
interface SharedCustomersRepository {

    /**
     * Failures are thrown (ServerErrorException, ServerAuthenticationErrorException, ...). The
     * result is kept for getCached.
     */
    suspend fun get(email: String, password: String): List<SharedCustomer>

    /**
     * The result of the last successful get; null before any.
     */
    fun getCached(): List<SharedCustomer>?
}
