/*
 * Binds the selected-areas logic of ApiSelectedAreasRepository to one group of one profile: reads
 * go to the group endpoint and writes to the group patch endpoint, both keyed by the profile uuid
 * and group id given at construction.
 */
package ch.callador.api.engagement_profiles.areas.repository

import ch.callador.api.api.ApiEngagementProfiles
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.api.patch.model.Id

/**
 * The areas selected inside one group of the engagement profile.
 */
class ApiEngagementProfileGroupSelectedAreasRepository(
    private val apiClient: ApiClient,
    private val engagementProfileUuid: String,
    private val groupId: Int
) : ApiSelectedAreasRepository() {

    override suspend fun getSelectedAreas(): List<Id> {
        val response = api().getEngagementProfileGroup(engagementProfileUuid, groupId)
        response.throwExceptionIfNeeded()
        // A group without an areas section reads as no selection, an empty list, so the base class
        // starts from nothing.
        return response.body()!!.areas?.selected.orEmpty()
    }

    override suspend fun patchSelectedAreas(operations: List<PatchOperation<List<Id>>>) {
        api().changeGroupSelection(engagementProfileUuid, groupId, operations).throwExceptionIfNeeded()
    }

    private fun api() = apiClient.retrofit.create(ApiEngagementProfiles::class.java)
}
