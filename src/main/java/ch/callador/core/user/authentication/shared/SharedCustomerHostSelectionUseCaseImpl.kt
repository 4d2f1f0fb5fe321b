/*
 * Reads the available customer hosts from the customers repository's cache and records the chosen
 * host. hasAvailableHosts and availableHosts both treat a null cache as empty. selectHost persists
 * the host and also writes it to the global Configuration.CMS_HOST, so code reading that field
 * sees the new host at once.
 */
package ch.callador.core.user.authentication.shared

import ch.callador.core.globals.configuration.Configuration
import ch.callador.core.shared.converters.toSharedCustomersHosts
import ch.callador.core.shared.model.SharedCustomerHost
import ch.callador.core.shared.repository.SharedCustomerHostSelectionStorageRepository
import ch.callador.core.shared.repository.SharedCustomersRepository

class SharedCustomerHostSelectionUseCaseImpl(
    private val sharedCustomersRepository: SharedCustomersRepository,
    private val sharedCustomerHostSelectionStorageRepository: SharedCustomerHostSelectionStorageRepository
) : SharedCustomerHostSelectionUseCase {

    override fun hasAvailableHosts(): Boolean {
        return !sharedCustomersRepository.getCached().isNullOrEmpty()
    }

    override val availableHosts: List<SharedCustomerHost> get() {
        return (sharedCustomersRepository.getCached() ?: emptyList()).toSharedCustomersHosts()
    }

    override fun selectHost(host: String) {
        sharedCustomerHostSelectionStorageRepository.save(host)
        Configuration.CMS_HOST = host
    }
}
