/*
 * Converts each received shared customer into the core model, keeping its name and host as they
 * are.
 */
package ch.callador.api.shared.converter

import ch.callador.api.shared.model.SharedCustomerDto
import ch.callador.core.shared.model.SharedCustomer

internal fun List<SharedCustomerDto>.toSharedCustomers(): List<SharedCustomer> =
    map { SharedCustomer(name = it.name, host = it.host) }
