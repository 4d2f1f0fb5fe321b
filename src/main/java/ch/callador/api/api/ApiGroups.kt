package ch.callador.api.api

import ch.callador.api.groups.model.GroupsResponseDto
import ch.callador.api.groups.model.TimeFrameGroupsResponseDto
import retrofit2.Response
import retrofit2.http.GET

interface ApiGroups {

    @GET("api/v8/groups")
    suspend fun getGroups(): Response<GroupsResponseDto>

    /**
     * Timeframe groups have their own endpoint and response type, separate from getGroups.
     */
    @GET("api/v8/timeframes-groups")
    suspend fun getTimeFrameGroups(): Response<TimeFrameGroupsResponseDto>
}
