package ch.callador.api.api

import ch.callador.api.areas.model.AreasResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiAreas {

    @GET("api/v8/areas")
    suspend fun getAreas(): Response<AreasResponseDto>

    /**
     * Returns the same response type as getAreas, but scoped to one timeframe group.
     */
    @GET("api/v8/timeframes-groups/{groupId}/timeframes-areas")
    suspend fun getTimeFrameGroupAreas(@Path("groupId") groupId: Int): Response<AreasResponseDto>
}
