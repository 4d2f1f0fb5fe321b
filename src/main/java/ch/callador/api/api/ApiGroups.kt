/*
 * Declares two suspending Retrofit GET calls, one for groups and one for time-frame groups, and
 * each returns its DTO inside a Response.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.groups.model.GroupsResponseDto
import ch.callador.api.groups.model.TimeFrameGroupsResponseDto
import retrofit2.Response
import retrofit2.http.GET

interface ApiGroups {

    @GET("${Endpoints.API_VERSION}/${Endpoints.GROUPS}")
    suspend fun getGroups(): Response<GroupsResponseDto>

    @GET("${Endpoints.API_VERSION}/${Endpoints.TIMEFRAMES_GROUPS}")
    suspend fun getTimeFrameGroups(): Response<TimeFrameGroupsResponseDto>
}
