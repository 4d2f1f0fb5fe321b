/*
 * Retrofit calls for engagement profiles: reading the list, one profile or one group of a profile,
 * and changing them with JSON Patch requests. Each PATCH sends a list of PatchOperation objects
 * that the converter turns into a JSON array, and the Content-Type header marks that array as a
 * JSON Patch document instead of plain JSON. A profile is addressed by its uuid and a group by its
 * integer id, both placed in the path.
 */
package ch.callador.api.api

import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.api.patch.model.Id
import ch.callador.api.engagement_profiles.areas.model.EngagementProfileGroupDto
import ch.callador.api.engagement_profiles.profiles.model.EngagementProfileDto
import ch.callador.api.engagement_profiles.profiles.model.EngagementProfilesResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ApiEngagementProfiles {

    @GET("${Endpoints.API_VERSION}/${Endpoints.ENGAGEMENT_PROFILES}")
    suspend fun getEngagementProfiles(): Response<EngagementProfilesResponseDto>

    /**
     * One profile with its selected areas and groups.
     */
    @GET("${Endpoints.API_VERSION}/${Endpoints.ENGAGEMENT_PROFILES}/{uuid}")
    suspend fun getEngagementProfile(@Path("uuid") uuid: String): Response<EngagementProfileDto>

    /**
     * Sends Boolean-valued operations, for example a single replace whose value is true or false,
     * to the same profile path that changeSelection patches.
     */
    @PATCH("${Endpoints.API_VERSION}/${Endpoints.ENGAGEMENT_PROFILES}/{uuid}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changeEnabled(
        @Path("uuid") uuid: String,
        @Body patchOperations: List<PatchOperation<Boolean>>
    ): Response<Void>

    /**
     * Replaces the profile's selected areas or groups (PATCH_PATH_AREAS, PATCH_PATH_GROUPS).
     */
    @PATCH("${Endpoints.API_VERSION}/${Endpoints.ENGAGEMENT_PROFILES}/{uuid}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changeSelection(
        @Path("uuid") uuid: String,
        @Body patchOperations: List<PatchOperation<List<Id>>>
    ): Response<Void>

    /**
     * The areas selected inside one group of the profile.
     */
    @GET("${Endpoints.API_VERSION}/${Endpoints.ENGAGEMENT_PROFILES}/{uuid}/${Endpoints.GROUPS}/{groupId}")
    suspend fun getEngagementProfileGroup(
        @Path("uuid") uuid: String,
        @Path("groupId") groupId: Int
    ): Response<EngagementProfileGroupDto>

    /**
     * Unlike changeSelection, the group id narrows the patch to one group, so only the selection
     * inside that group is replaced.
     */
    @PATCH("${Endpoints.API_VERSION}/${Endpoints.ENGAGEMENT_PROFILES}/{uuid}/${Endpoints.GROUPS}/{groupId}")
    @Headers("Content-Type: application/json-patch+json")
    suspend fun changeGroupSelection(
        @Path("uuid") uuid: String,
        @Path("groupId") groupId: Int,
        @Body patchOperations: List<PatchOperation<List<Id>>>
    ): Response<Void>
}
