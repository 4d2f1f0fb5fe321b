/*
 * Turns each looked-up customer into a selectable host, keeping its name, its host and the list
 * order.
 */
package ch.callador.core.shared.converters

import ch.callador.core.shared.model.SharedCustomer
import ch.callador.core.shared.model.SharedCustomerHost

fun List<SharedCustomer>.toSharedCustomersHosts(): List<SharedCustomerHost> =
    map { SharedCustomerHost(name = it.name, host = it.host) }
