/*
 * Wraps an AuthenticationUseCase with customer host selection before login. authenticate first
 * rejects blank credentials, then delegates directly if a host is already stored. Otherwise
 * getCustomers fetches the customers for these credentials, and when exactly one comes back it
 * selects that host and calls authenticate again. Several customers yield SELECT_CUSTOMER so the
 * caller can pick one. Server failures become events instead of propagating.
 */
package ch.callador.core.user.authentication.shared

import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import ch.callador.core.generic.exceptions.ServerErrorException
import ch.callador.core.shared.repository.SharedCustomerHostSelectionStorageRepository
import ch.callador.core.shared.use_case.SharedCustomersUseCase
import ch.callador.core.user.authentication.events.AuthenticationEvent
import ch.callador.core.user.authentication.use_case.AuthenticationUseCase
import kotlinx.coroutines.CancellationException

class SharedAuthenticationUseCaseImpl(
    private val authenticationUseCase: AuthenticationUseCase,
    private val sharedCustomersUseCase: SharedCustomersUseCase,
    private val sharedCustomerHostSelectionUseCase: SharedCustomerHostSelectionUseCase,
    private val sharedCustomerHostSelectionStorageRepository: SharedCustomerHostSelectionStorageRepository
) : AuthenticationUseCase {

    override suspend fun authenticate(email: String, password: String) : AuthenticationEvent {
        return when {
            // Blank means empty or whitespace-only, so an email of "  " returns
            // ENTER_EMAIL_PASSWORD without calling any use case.
            !isEmailAndPasswordCompiled(email, password) -> AuthenticationEvent.ENTER_EMAIL_PASSWORD
            sharedCustomerHostSelectionStorageRepository.isSaved() -> authenticationUseCase.authenticate(email, password)
            else -> getCustomers(email, password)
        }
    }

    private suspend fun getCustomers(email: String, password: String) : AuthenticationEvent {
        try {
            val customers = sharedCustomersUseCase.get(email, password)
            return when (customers.size) {
                // No customers for these credentials counts as a wrong login.
                0 -> AuthenticationEvent.WRONG_LOGIN
                1 -> {
                    sharedCustomerHostSelectionUseCase.selectHost(customers.first().host)
                    return authenticate(email, password)
                }
                else -> AuthenticationEvent.SELECT_CUSTOMER
            }
        } catch (e: ServerErrorException) {
            return AuthenticationEvent.SERVER_ERROR
        } catch (e: ServerAuthenticationErrorException) {
            return AuthenticationEvent.WRONG_LOGIN
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return AuthenticationEvent.GENERIC_ERROR
        }
    }

    private fun isEmailAndPasswordCompiled(email: String, password: String) : Boolean {
        return !email.isBlank() && !password.isBlank()
    }
}
