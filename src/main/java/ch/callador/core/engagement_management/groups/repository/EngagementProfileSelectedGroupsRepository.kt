package ch.callador.core.engagement_management.groups.repository

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.groups.model.Group

/**
 * The ids of the selected groups of one owner (an engagement profile or the time frame being
 * edited). fetch loads them into selectedGroupsIdsLiveData.
 */
interface EngagementProfileSelectedGroupsRepository {
    fun selectedGroupsIdsLiveData(): LiveData<List<Int>>
    suspend fun fetch()
    suspend fun select(group: Group)
    suspend fun deselect(group: Group)
}
