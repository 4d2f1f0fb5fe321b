package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.background_location.model.GeolocationBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiBackgroundLocation {

    /**
     * The device's current position, sent while continuous geolocation is active.
     */
    @POST("${Endpoints.API_VERSION}/${Endpoints.CONTINUOUS_CURRENT_LOCATION}")
    suspend fun sendContinuousCurrentLocation(@Body geolocationBody: GeolocationBody): Response<Void>
}
