/*
 * Maps each emergency number to the core type, keeping name, number and order; empty input gives
 * an empty list.
 */
package ch.callador.api.emergency_numbers.converter

import ch.callador.api.emergency_numbers.model.EmergencyNumberDto
import ch.callador.core.emergency_numbers.model.EmergencyNumber

internal fun List<EmergencyNumberDto>.toEmergencyNumbers(): List<EmergencyNumber> =
    map { EmergencyNumber(name = it.name, number = it.number) }
