/*
 * Joins the areas a time frame's group offers with the selected area ids, through the same
 * AreasSelectionStateLiveData the profile areas use. Each fetch loads the selection before the
 * areas. Enabling and disabling only forward to the selection repository.
 */
package ch.callador.core.engagement_management.timeframe.areas.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.EngagementProfileSelectedAreasRepository
import ch.callador.core.engagement_management.areas.use_case.AreasSelectionStateLiveData
import ch.callador.core.engagement_management.timeframe.areas.repository.TimeFrameAreasRepository
import ch.callador.core.generic.live_data.StateData

class TimeFrameAreasUseCaseImpl(
    private val timeFrameAreasRepository: TimeFrameAreasRepository,
    private val selectedAreasRepository: EngagementProfileSelectedAreasRepository
) : TimeFrameAreasUseCase {

    /**
     * One mediator per instance; it recomputes when either the fetched areas or the selected ids
     * emit.
     */
    private val areasStateLiveData = AreasSelectionStateLiveData(
        timeFrameAreasRepository.areasStateLiveData(),
        selectedAreasRepository.selectedAreasIdsLiveData()
    )

    override fun areasStateLiveData(): LiveData<StateData<List<Area>>> = areasStateLiveData

    override suspend fun fetchByGroup(id: Int) {
        selectedAreasRepository.fetch()
        // Here id is a group id. fetchByArea below takes an area id and loads the children of that
        // area.
        timeFrameAreasRepository.fetchByGroup(id)
    }

    override suspend fun fetchByArea(id: Int) {
        selectedAreasRepository.fetch()
        timeFrameAreasRepository.fetchByArea(id)
    }

    override suspend fun enableAreas(areas: List<GenericArea>) {
        // When the selection repository is the time-frame one, this adds the areas to the edited
        // time frame and skips ids already there.
        selectedAreasRepository.select(areas)
    }

    override suspend fun disableAreas(areas: List<GenericArea>) {
        selectedAreasRepository.deselect(areas)
    }
}
