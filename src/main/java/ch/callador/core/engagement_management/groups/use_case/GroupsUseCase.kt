package ch.callador.core.engagement_management.groups.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.generic.live_data.StateData

/**
 * The groups with their selection, for an engagement profile or for the time frame being edited.
 */
interface GroupsUseCase {
    fun groupsStateLiveData(): LiveData<StateData<List<Group>>>
    suspend fun fetch()
    suspend fun select(group: Group)
    suspend fun deselect(group: Group)
}
