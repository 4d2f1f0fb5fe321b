package ch.callador.core.user.authentication.shared

import ch.callador.core.shared.model.SharedCustomerHost

/**
 * Choosing the customer host, among the ones found by the last shared customers lookup, that the
 * app talks to.
 */
interface SharedCustomerHostSelectionUseCase {

    fun hasAvailableHosts(): Boolean

    val availableHosts: List<SharedCustomerHost>

    fun selectHost(host: String)
}
