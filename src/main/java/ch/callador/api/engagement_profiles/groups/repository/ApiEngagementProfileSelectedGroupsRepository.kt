package ch.callador.api.engagement_profiles.groups.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiEngagementProfiles
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.api.patch.model.Id
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.groups.repository.EngagementProfileSelectedGroupsRepository

/**
 * The groups selected for an engagement profile. select and deselect send the whole new selection
 * (a replace at PATCH_PATH_GROUPS) and post it once the server accepted it; they throw when it
 * refuses, and so does fetch.
 */
class ApiEngagementProfileSelectedGroupsRepository(
    private val apiClient: ApiClient,
    private val engagementProfileUuid: String
) : EngagementProfileSelectedGroupsRepository {

    private val _selectedGroupsIdsLiveData = MutableLiveData<List<Int>>()
    private var selectedGroupsIds: List<Int>? = null

    override fun selectedGroupsIdsLiveData(): LiveData<List<Int>> = _selectedGroupsIdsLiveData

    override suspend fun fetch() {
        post(getSelectedGroupsIds())
    }

    override suspend fun select(group: Group) {
        change((current() + group.id).distinct())
    }

    override suspend fun deselect(group: Group) {
        change(current() - group.id)
    }

    private suspend fun getSelectedGroupsIds(): List<Int> {
        val response = api().getEngagementProfile(engagementProfileUuid)
        response.throwExceptionIfNeeded()
        return response.body()!!.groups.orEmpty().map { it.id }
    }

    /**
     * The selection last fetched or sent; fetched first when there is none yet.
     */
    private suspend fun current(): List<Int> = selectedGroupsIds ?: getSelectedGroupsIds()

    private suspend fun change(ids: List<Int>) {
        val operation = PatchOperation(PatchOperation.REPLACE, Endpoints.PATCH_PATH_GROUPS, ids.map { Id(it) })
        api().changeSelection(engagementProfileUuid, listOf(operation)).throwExceptionIfNeeded()
        post(ids)
    }

    private fun post(ids: List<Int>) {
        selectedGroupsIds = ids
        _selectedGroupsIdsLiveData.postValue(ids)
    }

    private fun api() = apiClient.retrofit.create(ApiEngagementProfiles::class.java)
}
