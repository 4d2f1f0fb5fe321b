/*
 * Loads the groups available to time frames and publishes them as state through one LiveData:
 * loading first, then the converted list or the caught exception. It implements the same
 * GroupsRepository as ApiGroupsRepository, so callers can use either one. Only the endpoint and
 * the response key differ.
 */
package ch.callador.api.groups.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiGroups
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.groups.converter.toGroups
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.groups.repository.GroupsRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState

/**
 * The groups a time frame can choose from. A failed fetch posts its error.
 */
class ApiTimeFramesGroupsRepository(private val apiClient: ApiClient) : GroupsRepository {

    private val _groupsLiveData = MutableLiveData<StateData<List<Group>>>()

    override fun groupsStateLiveData(): LiveData<StateData<List<Group>>> = _groupsLiveData

    override suspend fun fetchAll() {
        _groupsLiveData.postLoadingState()
        try {
            val response = apiClient.retrofit.create(ApiGroups::class.java).getTimeFrameGroups()
            response.throwExceptionIfNeeded()
            // Nothing is cached: each fetchAll posts a fresh list built from timeframesGroups, and
            // a null body throws inside the try and is posted as an error.
            _groupsLiveData.postSuccessState(response.body()!!.timeframesGroups.toGroups())
        } catch (exception: Exception) {
            _groupsLiveData.postErrorState(exception)
        }
    }
}
