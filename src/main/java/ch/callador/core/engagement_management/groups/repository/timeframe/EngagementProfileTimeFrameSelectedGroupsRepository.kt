package ch.callador.core.engagement_management.groups.repository.timeframe

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.groups.repository.EngagementProfileSelectedGroupsRepository
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCase

/**
 * The group of the time frame being edited, held in memory by the creation use case. A time frame
 * has at most one group, so selecting a group replaces the previous one.
 */
class EngagementProfileTimeFrameSelectedGroupsRepository(
    private val engagementManagementTimeFrameCreationUseCase: EngagementManagementTimeFrameCreationUseCase
) : EngagementProfileSelectedGroupsRepository {

    override fun selectedGroupsIdsLiveData(): LiveData<List<Int>> =
        Transformations.map(engagementManagementTimeFrameCreationUseCase.groupLiveData) { group ->
            listOfNotNull(group?.id)
        }

    /**
     * Nothing to load: the selection is already in memory.
     */
    override suspend fun fetch() = Unit

    override suspend fun select(group: Group) {
        engagementManagementTimeFrameCreationUseCase.group = TimeFrameGroup(group.id, group.name)
    }

    override suspend fun deselect(group: Group) {
        if (engagementManagementTimeFrameCreationUseCase.group?.id == group.id)
            engagementManagementTimeFrameCreationUseCase.group = null
    }
}
