/*
 * Joins the area tree from AreasRepository with one owner's selected ids and exposes the result as
 * Area items. Each fetch loads the selection before the areas. Enabling and disabling only forward
 * to the selection repository, and the marked tree follows once that repository's ids emit.
 */
package ch.callador.core.engagement_management.areas.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.AreasRepository
import ch.callador.core.engagement_management.areas.repository.EngagementProfileSelectedAreasRepository
import ch.callador.core.generic.live_data.StateData

class AreasUseCaseImpl(
    private val areasRepository: AreasRepository,
    private val selectedAreasRepository: EngagementProfileSelectedAreasRepository
) : AreasUseCase {

    /**
     * Built once per instance, so every caller of areasStateLiveData observes the same mediator.
     */
    private val areasStateLiveData = AreasSelectionStateLiveData(
        areasRepository.areasStateLiveData(),
        selectedAreasRepository.selectedAreasIdsLiveData()
    )

    override fun areasStateLiveData(): LiveData<StateData<List<Area>>> = areasStateLiveData

    /**
     * The selection is fetched first, so the areas are shown with it.
     */
    override suspend fun fetchAll() {
        selectedAreasRepository.fetch()
        areasRepository.fetchAll()
    }

    override suspend fun fetchBy(areaId: Int) {
        // Same order as fetchAll: the selection is loaded before the children of areaId are
        // requested.
        selectedAreasRepository.fetch()
        areasRepository.fetchBy(areaId)
    }

    override suspend fun enableAreas(areas: List<GenericArea>) {
        // No refetch follows; the mediator recomputes when the selection repository posts its
        // changed ids.
        selectedAreasRepository.select(areas)
    }

    override suspend fun disableAreas(areas: List<GenericArea>) {
        selectedAreasRepository.deselect(areas)
    }
}
