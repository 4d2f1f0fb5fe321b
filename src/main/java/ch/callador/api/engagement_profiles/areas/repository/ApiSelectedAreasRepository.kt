package ch.callador.api.engagement_profiles.areas.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.api.patch.model.Id
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.EngagementProfileSelectedAreasRepository

/**
 * The selected areas of one owner on the server. select and deselect send the whole new selection
 * (a replace at PATCH_PATH_AREAS) and post it once the server accepted it; they throw when it
 * refuses, and so does fetch.
 */
abstract class ApiSelectedAreasRepository : EngagementProfileSelectedAreasRepository {

    private val _selectedAreasIdsLiveData = MutableLiveData<List<Int>>()
    private var selectedAreasIds: List<Int>? = null

    protected abstract suspend fun getSelectedAreas(): List<Id>

    protected abstract suspend fun patchSelectedAreas(operations: List<PatchOperation<List<Id>>>)

    override fun selectedAreasIdsLiveData(): LiveData<List<Int>> = _selectedAreasIdsLiveData

    override suspend fun fetch() {
        post(getSelectedAreas().map { it.id })
    }

    override suspend fun select(areas: List<GenericArea>) {
        change((current() + areas.map { it.id }).distinct())
    }

    override suspend fun deselect(areas: List<GenericArea>) {
        val ids = areas.map { it.id }.toSet()
        change(current().filterNot { ids.contains(it) })
    }

    /**
     * The selection last fetched or sent; fetched first when there is none yet.
     */
    private suspend fun current(): List<Int> = selectedAreasIds ?: getSelectedAreas().map { it.id }

    private suspend fun change(ids: List<Int>) {
        patchSelectedAreas(listOf(PatchOperation(PatchOperation.REPLACE, Endpoints.PATCH_PATH_AREAS, ids.map { Id(it) })))
        post(ids)
    }

    private fun post(ids: List<Int>) {
        selectedAreasIds = ids
        _selectedAreasIdsLiveData.postValue(ids)
    }
}
