package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.intervention.resolvers.model.ResolversAlertBodyDto
import ch.callador.api.intervention.resolvers.model.ResolversResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiResolvers {

    /**
     * The resolvers the user may alert, each with the groups it can be alerted through.
     */
    @GET("${Endpoints.API_VERSION}/${Endpoints.RESOLVERS}")
    suspend fun getAlertableResolvers(): Response<ResolversResponseDto>

    /**
     * Alerts the resolvers for the intervention; returns no body.
     */
    @POST("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}/${Endpoints.RESOLVERS}")
    suspend fun alert(
        @Path("interventionId") interventionId: Int,
        @Body body: ResolversAlertBodyDto
    ): Response<Void>
}
