package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import retrofit2.Response
import retrofit2.http.POST

interface ApiLogout {

    /**
     * Ends the session of the bearer token sent with the request.
     */
    @POST("${Endpoints.API_VERSION}/${Endpoints.LOGOUT}")
    suspend fun logout(): Response<Void>
}
