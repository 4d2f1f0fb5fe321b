/*
 * Declares the Retrofit interface for fetching areas, either all of them or those of one
 * time-frame group, each as a suspending call wrapped in a Response.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.areas.model.AreasResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiAreas {

    @GET("${Endpoints.API_VERSION}/${Endpoints.AREAS}")
    suspend fun getAreas(): Response<AreasResponseDto>

    @GET("${Endpoints.API_VERSION}/${Endpoints.TIMEFRAMES_GROUPS}/{groupId}/${Endpoints.TIMEFRAMES_AREAS}")
    suspend fun getTimeFrameGroupAreas(@Path("groupId") groupId: Int): Response<AreasResponseDto>
}
