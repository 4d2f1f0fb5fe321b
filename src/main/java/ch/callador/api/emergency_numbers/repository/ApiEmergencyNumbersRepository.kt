/*
 * Loads every emergency number: the GET response goes through throwExceptionIfNeeded, then its
 * body is unwrapped and converted to core objects.
 */
package ch.callador.api.emergency_numbers.repository

import ch.callador.api.api.ApiEmergencyNumbers
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.emergency_numbers.converter.toEmergencyNumbers
import ch.callador.core.emergency_numbers.model.EmergencyNumber
import ch.callador.core.emergency_numbers.repository.EmergencyNumbersRepository

class ApiEmergencyNumbersRepository(
    private val apiClient: ApiClient
) : EmergencyNumbersRepository {

    override suspend fun getAll(): List<EmergencyNumber> {
        val emergencyNumbers = apiClient.retrofit.create(ApiEmergencyNumbers::class.java)
        val response = emergencyNumbers.getAll()
        response.throwExceptionIfNeeded()
        // The body is expected once the check passes; a successful answer without a body throws
        // NullPointerException at the !!.
        return response.body()!!.emergencyNumbers.toEmergencyNumbers()
    }
}
