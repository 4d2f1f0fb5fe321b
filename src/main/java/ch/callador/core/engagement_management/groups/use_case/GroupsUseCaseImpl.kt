/*
 * Combines the group list with one owner's selected group ids into Group items with their selected
 * flag set. A mediator recomputes the result whenever either source emits. fetch loads the
 * selection before the groups. select and deselect only forward to the selection repository, and
 * its ids then flow back through the mediator.
 */
package ch.callador.core.engagement_management.groups.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.groups.repository.EngagementProfileSelectedGroupsRepository
import ch.callador.core.engagement_management.groups.repository.GroupsRepository
import ch.callador.core.generic.live_data.StateData

class GroupsUseCaseImpl(
    private val groupsRepository: GroupsRepository,
    private val selectedGroupsRepository: EngagementProfileSelectedGroupsRepository
) : GroupsUseCase {

    /**
     * Both sources are fetched once at construction, and the mediator and markSelection read these
     * same instances.
     */
    private val groupsState = groupsRepository.groupsStateLiveData()
    private val selectedGroupsIds = selectedGroupsRepository.selectedGroupsIdsLiveData()

    /**
     * Recomputed when either the groups or the selected ids emit; no selected ids yet counts as
     * none selected.
     */
    private val groupsStateLiveData = MediatorLiveData<StateData<List<Group>>>().apply {
        // A null result means the groups have not emitted yet, and the mediator then keeps its
        // previous value.
        addSource(groupsState) { markSelection()?.let { value = it } }
        addSource(selectedGroupsIds) { markSelection()?.let { value = it } }
    }

    private fun markSelection(): StateData<List<Group>>? {
        val state = groupsState.value ?: return null
        // A group whose id is absent gets selected set to false, even if its incoming value was
        // true.
        val selectedIds = selectedGroupsIds.value.orEmpty().toSet()
        return when (state.status) {
            StateData.StateDataStatus.SUCCESS ->
                StateData.success(state.data?.map { it.copy(selected = selectedIds.contains(it.id)) })
            StateData.StateDataStatus.ERROR -> StateData.error(state.error)
            StateData.StateDataStatus.LOADING -> StateData.loading()
        }
    }

    override fun groupsStateLiveData(): LiveData<StateData<List<Group>>> = groupsStateLiveData

    /**
     * The selection is fetched first, so the groups are shown with it.
     */
    override suspend fun fetch() {
        // The selection is loaded before the list, so the groups appear with their marks.
        selectedGroupsRepository.fetch()
        groupsRepository.fetchAll()
    }

    override suspend fun select(group: Group) {
        selectedGroupsRepository.select(group)
    }

    override suspend fun deselect(group: Group) {
        selectedGroupsRepository.deselect(group)
    }
}
