/*
 * Retrofit calls for interventions: the list, the detail of one intervention by its integer id,
 * and replacing the user's own status in it. All three return the raw Response, so status checks
 * and body reading stay with the caller.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.intervention.detail.model.InterventionDetailDto
import ch.callador.api.intervention.detail.model.InterventionUserStatusBodyDto
import ch.callador.api.intervention.list.model.InterventionsResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiInterventions {

    /**
     * The interventions the user is alerted for.
     */
    @GET("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}")
    suspend fun getInterventions(): Response<InterventionsResponseDto>

    /**
     * Fetches the detail of one intervention; the same integer id is used by changeUserStatus and
     * by the collaborators call.
     */
    @GET("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}")
    suspend fun getIntervention(@Path("interventionId") interventionId: Int): Response<InterventionDetailDto>

    /**
     * Replaces the user's status in the intervention; returns no body.
     */
    @PUT("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}/${Endpoints.USER_STATUS}")
    suspend fun changeUserStatus(
        @Path("interventionId") interventionId: Int,
        @Body body: InterventionUserStatusBodyDto
    ): Response<Void>
}
