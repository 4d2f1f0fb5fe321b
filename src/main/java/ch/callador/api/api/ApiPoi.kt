/*
 * Declares Retrofit create, read, update and delete calls for points of interest. create posts a
 * body, get, update and delete address one item by its string id, and getAll lists them.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.poi.model.PoiBodyDto
import ch.callador.api.poi.model.PoiDto
import ch.callador.api.poi.model.PoiResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiPoi {

    /**
     * Writes return Response<Void>, so the status code is the only result and no created id comes
     * back through this call.
     */
    @POST("${Endpoints.API_VERSION}/${Endpoints.POI}")
    suspend fun create(@Body poi: PoiBodyDto): Response<Void>

    @DELETE("${Endpoints.API_VERSION}/${Endpoints.POI}/{poiId}")
    suspend fun delete(@Path("poiId") poiId: String): Response<Void>

    @GET("${Endpoints.API_VERSION}/${Endpoints.POI}/{poiId}")
    suspend fun get(@Path("poiId") poiId: String): Response<PoiDto>

    @GET("${Endpoints.API_VERSION}/${Endpoints.POI}")
    suspend fun getAll(): Response<PoiResponseDto>

    @PUT("${Endpoints.API_VERSION}/${Endpoints.POI}/{poiId}")
    suspend fun update(@Path("poiId") poiId: String, @Body poi: PoiBodyDto): Response<Void>
}
