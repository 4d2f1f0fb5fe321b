package ch.callador.core.engagement_management.areas.repository

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.areas.model.GenericArea

/**
 * The ids of the selected leaf areas of one owner (an engagement profile, a group of a profile or
 * the time frame being edited). fetch loads them into selectedAreasIdsLiveData.
 */
interface EngagementProfileSelectedAreasRepository {
    fun selectedAreasIdsLiveData(): LiveData<List<Int>>
    suspend fun fetch()
    suspend fun select(areas: List<GenericArea>)
    suspend fun deselect(areas: List<GenericArea>)
}
