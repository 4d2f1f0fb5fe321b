/*
 * Declares Retrofit calls on the user profile: one GET reads it, and four PATCH calls change
 * single boolean settings through JSON Patch lists.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.user.profile.model.UserResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface ApiUser {

    /**
     * All four PATCH methods use the same profile path, header and body type. Only the patch
     * operations the caller builds decide which setting changes.
     */
    @PATCH("${Endpoints.API_VERSION}/${Endpoints.USER_PROFILE}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changeContinuousGeolocation(@Body patchOperations: List<PatchOperation<Boolean>>): Response<Void>

    @PATCH("${Endpoints.API_VERSION}/${Endpoints.USER_PROFILE}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changeEngagementManagementActivation(@Body patchOperations: List<PatchOperation<Boolean>>): Response<Void>

    @PATCH("${Endpoints.API_VERSION}/${Endpoints.USER_PROFILE}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changeNotificationEscalation(@Body patchOperations: List<PatchOperation<Boolean>>): Response<Void>

    @PATCH("${Endpoints.API_VERSION}/${Endpoints.USER_PROFILE}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changePicket(@Body patchOperations: List<PatchOperation<Boolean>>): Response<Void>

    /**
     * Returns the profile as a UserResponseDto when the call succeeds.
     */
    @GET("${Endpoints.API_VERSION}/${Endpoints.USER_PROFILE}")
    suspend fun getProfile(): Response<UserResponseDto>
}
