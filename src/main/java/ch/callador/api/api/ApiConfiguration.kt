/*
 * Retrofit call that fetches the app configuration with a plain GET and returns the raw Response.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.configuration.model.ConfigurationResponseDto
import retrofit2.Response
import retrofit2.http.GET

interface ApiConfiguration {

    @GET("${Endpoints.API_VERSION}/${Endpoints.CONFIGURATION}")
    suspend fun getConfiguration(): Response<ConfigurationResponseDto>
}
