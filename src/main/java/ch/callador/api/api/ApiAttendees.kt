/*
 * Declares the internal Retrofit API for an intervention's attendees: it reads the attendee list
 * and their statuses, changes statuses through a JSON Patch list and posts an action. Every call
 * suspends, takes the intervention id in the path and returns a Retrofit Response, so callers must
 * check whether it succeeded.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.api.patch.model.Id
import ch.callador.api.intervention.attendees.model.AttendeesActionBodyDto
import ch.callador.api.intervention.attendees.model.AttendeesResponseDto
import ch.callador.api.intervention.attendees.model.AttendeesStatusResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ApiAttendees {

    /**
     * The explicit content type marks the body as a JSON Patch document rather than plain JSON,
     * and each operation carries an Id value.
     */
    @PATCH("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}/${Endpoints.ATTENDEES}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changeAttendeesStatus(
        @Path("interventionId") interventionId: Int,
        @Body patchOperations: List<PatchOperation<Id>>
    ): Response<Void>

    @GET("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}/${Endpoints.EVENT_ATTENDEES}")
    suspend fun getAttendees(@Path("interventionId") interventionId: Int): Response<AttendeesResponseDto>

    @GET("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}/${Endpoints.EVENT_STATUSES}")
    suspend fun getAttendeesStatus(@Path("interventionId") interventionId: Int): Response<AttendeesStatusResponseDto>

    /**
     * A Response<Void> carries only the status and headers, with no parsed body.
     */
    @POST("${Endpoints.API_VERSION}/${Endpoints.INTERVENTIONS}/{interventionId}/${Endpoints.ATTENDEES}/${Endpoints.ACTIONS}")
    suspend fun submitAction(
        @Path("interventionId") interventionId: Int,
        @Body attendeesActionBodyDto: AttendeesActionBodyDto
    ): Response<Void>
}
