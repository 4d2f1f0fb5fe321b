/*
 * Keeps the list of engagement profiles and publishes it through one LiveData as loading, success
 * or error states. fetchAll loads the whole list from the server and stores it in profiles. enable
 * and disable each send a single replace patch for the profile's enabled flag. Once the server
 * accepts it, only that profile is changed in the stored list, without a new request. Because
 * changeEnabled maps over the stored list, a change shows in the posted list only after fetchAll
 * has filled it.
 */
package ch.callador.api.engagement_profiles.profiles.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiEngagementProfiles
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.engagement_profiles.profiles.converter.toEngagementProfiles
import ch.callador.core.engagement_management.list.model.EngagementProfile
import ch.callador.core.engagement_management.list.repository.EngagementProfileRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState

/**
 * A failed fetch posts its error; a refused enable or disable throws and leaves the list as it is.
 * An accepted one posts the list with the profile's new flag.
 */
class ApiEngagementProfileRepository(private val apiClient: ApiClient) : EngagementProfileRepository {

    private val _profilesLiveData = MutableLiveData<StateData<List<EngagementProfile>>>()
    /**
     * The last list fetched or changed, empty until a fetchAll succeeds; changeEnabled edits this
     * list instead of fetching again.
     */
    private var profiles: List<EngagementProfile> = emptyList()

    override fun profilesStateLiveData(): LiveData<StateData<List<EngagementProfile>>> = _profilesLiveData

    override suspend fun fetchAll() {
        _profilesLiveData.postLoadingState()
        try {
            val response = api().getEngagementProfiles()
            response.throwExceptionIfNeeded()
            // The stored list is replaced only on success, so after a failure the previous
            // profiles remain for later enable or disable calls.
            profiles = response.body()!!.engagementProfiles.toEngagementProfiles()
            _profilesLiveData.postSuccessState(profiles)
        } catch (exception: Exception) {
            _profilesLiveData.postErrorState(exception)
        }
    }

    override suspend fun enable(uuid: String) = changeEnabled(uuid, true)

    override suspend fun disable(uuid: String) = changeEnabled(uuid, false)

    private suspend fun changeEnabled(uuid: String, enabled: Boolean) {
        val operation = PatchOperation(PatchOperation.REPLACE, Endpoints.PATCH_PATH_ENGAGEMENT_PROFILE_ENABLED, enabled)
        api().changeEnabled(uuid, listOf(operation)).throwExceptionIfNeeded()
        // A uuid that is not in the list changes nothing, but the unchanged list is still posted
        // as success.
        profiles = profiles.map { if (it.uuid == uuid) it.copy(enabled = enabled) else it }
        _profilesLiveData.postSuccessState(profiles)
    }

    private fun api() = apiClient.retrofit.create(ApiEngagementProfiles::class.java)
}
