package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.user_distance.model.DirectionsResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiRoutes {

    /**
     * Asks the directions service (Google Directions request and answer format) for a route.
     *
     * @param origin "latitude,longitude"
     * @param destination "latitude,longitude"
     * @param mode "driving" or "walking"
     * @param key The api key of the directions configuration.
     */
    @GET("${Endpoints.API_VERSION}/directions")
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String,
        @Query("key") key: String
    ): Response<DirectionsResponseDto>
}
