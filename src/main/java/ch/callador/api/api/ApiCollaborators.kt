/*
 * Retrofit call that lists the collaborators of one intervention; the interventionId is put into
 * the path between the interventions and collaborators segments.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.collaborators.model.InterventionCollaboratorsResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiCollaborators {

    @GET("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}/${Endpoints.COLLABORATORS}")
    suspend fun getCollaborators(@Path("interventionId") interventionId: Int): Response<InterventionCollaboratorsResponseDto>
}
