/*
 * Holds the list of groups on offer; fetchAll loads it into groupsStateLiveData.
 */
package ch.callador.core.engagement_management.groups.repository

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.generic.live_data.StateData

interface GroupsRepository {
    fun groupsStateLiveData(): LiveData<StateData<List<Group>>>
    suspend fun fetchAll()
}
