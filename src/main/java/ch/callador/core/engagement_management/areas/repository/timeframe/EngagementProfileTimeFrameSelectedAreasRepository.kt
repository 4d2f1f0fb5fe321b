/*
 * Adapts the time-frame creation use case to the selected-areas interface, so the shared area
 * screens read and change the areas of the time frame being edited. Ids come from the use case's
 * areasLiveData, and select and deselect turn each GenericArea into a TimeFrameArea of its id and
 * name.
 */
package ch.callador.core.engagement_management.areas.repository.timeframe

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.EngagementProfileSelectedAreasRepository
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCase

/**
 * The areas of the time frame being edited, held in memory by the creation use case.
 */
class EngagementProfileTimeFrameSelectedAreasRepository(
    private val engagementManagementTimeFrameCreationUseCase: EngagementManagementTimeFrameCreationUseCase
) : EngagementProfileSelectedAreasRepository {

    /**
     * Each call returns a new mapped LiveData that emits only while observed, turning each area
     * list into its ids in the same order.
     */
    override fun selectedAreasIdsLiveData(): LiveData<List<Int>> =
        Transformations.map(engagementManagementTimeFrameCreationUseCase.areasLiveData) { areas ->
            areas.map { it.id }
        }

    /**
     * Nothing to load: the selection is already in memory.
     */
    override suspend fun fetch() = Unit

    override suspend fun select(areas: List<GenericArea>) {
        // addAreas skips ids already chosen, so selecting an area that is already selected changes
        // nothing.
        engagementManagementTimeFrameCreationUseCase.addAreas(areas.map { TimeFrameArea(it.id, it.name) })
    }

    override suspend fun deselect(areas: List<GenericArea>) {
        // Removal matches by id only, so the name carried along plays no part.
        engagementManagementTimeFrameCreationUseCase.removeAreas(areas.map { TimeFrameArea(it.id, it.name) })
    }
}
