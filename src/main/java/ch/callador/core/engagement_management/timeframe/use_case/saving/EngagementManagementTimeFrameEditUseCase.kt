/*
 * Saves over one existing time frame. The id fixed at construction goes with each time frame to
 * the repository's edit, so one instance only ever targets that single time frame.
 */
package ch.callador.core.engagement_management.timeframe.use_case.saving

import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository

class EngagementManagementTimeFrameEditUseCase(
    private val timeFrameId: String,
    private val engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository
) : EngagementManagementTimeFrameSaveUseCase {

    override suspend fun save(timeFrame: TimeFrameForEditing) {
        engagementManagementTimeFrameRepository.edit(timeFrameId, timeFrame)
    }
}
