/*
 * Implements the save contract by passing the time frame unchanged to the repository's create
 * call; no time frame id is involved, unlike the edit variant.
 */
package ch.callador.core.engagement_management.timeframe.use_case.saving

import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository

class EngagementManagementTimeFrameCreateUseCase(
    private val engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository
) : EngagementManagementTimeFrameSaveUseCase {

    override suspend fun save(timeFrame: TimeFrameForEditing) {
        engagementManagementTimeFrameRepository.create(timeFrame)
    }
}
