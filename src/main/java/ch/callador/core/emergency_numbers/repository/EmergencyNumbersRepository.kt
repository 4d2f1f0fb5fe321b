package ch.callador.core.emergency_numbers.repository

import ch.callador.core.emergency_numbers.model.EmergencyNumber

/**
 * The emergency numbers of the customer; failures are thrown.
 */
interface EmergencyNumbersRepository {

    suspend fun getAll(): List<EmergencyNumber>
}
