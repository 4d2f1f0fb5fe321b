package ch.callador.core.shared.use_case

import ch.callador.core.shared.model.SharedCustomer

/**
 * The customers the user with these credentials belongs to; failures are thrown.
 */
interface SharedCustomersUseCase {

    suspend fun get(email: String, password: String): List<SharedCustomer>
}
