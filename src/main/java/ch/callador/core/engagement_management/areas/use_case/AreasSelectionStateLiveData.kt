package ch.callador.core.engagement_management.areas.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.generic.live_data.StateData

/**
 * The areas state with each area marked by the selection of its leafs. It is recomputed when
 * either the areas or the selected ids emit; no selected ids yet counts as none selected.
 */
class AreasSelectionStateLiveData(
    private val areasState: LiveData<StateData<List<GenericArea>>>,
    private val selectedAreasIds: LiveData<List<Int>>
) : MediatorLiveData<StateData<List<Area>>>() {

    init {
        addSource(areasState) { update() }
        addSource(selectedAreasIds) { update() }
    }

    private fun update() {
        val state = areasState.value ?: return
        val selectedIds = selectedAreasIds.value.orEmpty().toSet()
        value = when (state.status) {
            StateData.StateDataStatus.SUCCESS -> StateData.success(state.data?.map { it.toArea(selectedIds) })
            StateData.StateDataStatus.ERROR -> StateData.error(state.error)
            StateData.StateDataStatus.LOADING -> StateData.loading()
        }
    }

    private fun GenericArea.toArea(selectedIds: Set<Int>): Area {
        val leafs = leafs()
        val selectedCount = leafs.count { selectedIds.contains(it.id) }
        return Area(
            id = id,
            name = name,
            hasChildren = !children.isNullOrEmpty(),
            leafs = leafs,
            selected = when (selectedCount) {
                leafs.size -> true
                0 -> false
                else -> null
            }
        )
    }
}
