/*
 * Retrofit calls for the user's time frames: list, create, replace and delete. Creation posts to
 * the collection without an id, while edit and delete address one frame by its string id in the
 * path.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.timeframe.model.TimeFrameBodyDto
import ch.callador.api.timeframe.model.TimeFramesResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiTimeFrames {

    @GET("${Endpoints.API_VERSION}/${Endpoints.TIMEFRAMES}")
    suspend fun getTimeFrames(): Response<TimeFramesResponseDto>

    @POST("${Endpoints.API_VERSION}/${Endpoints.TIMEFRAMES}")
    suspend fun createTimeFrame(@Body timeFrame: TimeFrameBodyDto): Response<Void>

    /**
     * Replaces the whole time frame.
     */
    @PUT("${Endpoints.API_VERSION}/${Endpoints.TIMEFRAMES}/{timeFrameId}")
    suspend fun editTimeFrame(
        @Path("timeFrameId") timeFrameId: String,
        @Body timeFrame: TimeFrameBodyDto
    ): Response<Void>

    /**
     * Deletes by id only and sends no body; the Response carries no content either.
     */
    @DELETE("${Endpoints.API_VERSION}/${Endpoints.TIMEFRAMES}/{timeFrameId}")
    suspend fun deleteTimeFrame(@Path("timeFrameId") timeFrameId: String): Response<Void>
}
