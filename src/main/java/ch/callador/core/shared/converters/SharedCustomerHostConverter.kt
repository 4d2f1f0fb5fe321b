/*
 * Maps customer hosts to display models one for one, in the same order, so an empty list gives an
 * empty list.
 */
package ch.callador.core.shared.converters

import ch.callador.core.shared.display_model.SharedCustomerDisplayModel
import ch.callador.core.shared.model.SharedCustomerHost

fun List<SharedCustomerHost>.toSharedCustomersDisplayModel(): List<SharedCustomerDisplayModel> =
    map { SharedCustomerDisplayModel(name = it.name, host = it.host) }
