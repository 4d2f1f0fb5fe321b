/*
 * Retrofit call that fetches every emergency number in one GET; the caller checks the Response
 * status before reading its body.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.emergency_numbers.model.EmergencyNumbersResponseDto
import retrofit2.Response
import retrofit2.http.GET

interface ApiEmergencyNumbers {

    @GET("${Endpoints.API_VERSION}/${Endpoints.EMERGENCY_NUMBERS}")
    suspend fun getAll(): Response<EmergencyNumbersResponseDto>
}
