/*
 * Passes a customers lookup through to the repository, which keeps the result for getCached;
 * failures are not caught here.
 */
package ch.callador.core.shared.use_case

import ch.callador.core.shared.model.SharedCustomer
import ch.callador.core.shared.repository.SharedCustomersRepository

class SharedCustomersUseCaseImpl(
    private val sharedCustomersRepository: SharedCustomersRepository
) : SharedCustomersUseCase {

    override suspend fun get(email: String, password: String): List<SharedCustomer> =
        sharedCustomersRepository.get(email, password)
}
