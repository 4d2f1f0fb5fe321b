/*
 * Binds the selected-areas logic of ApiSelectedAreasRepository to a whole profile: reads fetch the
 * profile and writes patch it, both by the uuid given at construction.
 */
package ch.callador.api.engagement_profiles.areas.repository

import ch.callador.api.api.ApiEngagementProfiles
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.api.patch.model.Id

/**
 * The areas selected for the whole engagement profile.
 */
class ApiEngagementProfileSelectedAreasRepository(
    private val apiClient: ApiClient,
    private val engagementProfileUuid: String
) : ApiSelectedAreasRepository() {

    override suspend fun getSelectedAreas(): List<Id> {
        val response = api().getEngagementProfile(engagementProfileUuid)
        response.throwExceptionIfNeeded()
        // A profile without an areas section reads as an empty selection; a successful answer
        // without a body throws NullPointerException at the !!.
        return response.body()!!.areas?.selected.orEmpty()
    }

    override suspend fun patchSelectedAreas(operations: List<PatchOperation<List<Id>>>) {
        api().changeSelection(engagementProfileUuid, operations).throwExceptionIfNeeded()
    }

    private fun api() = apiClient.retrofit.create(ApiEngagementProfiles::class.java)
}
