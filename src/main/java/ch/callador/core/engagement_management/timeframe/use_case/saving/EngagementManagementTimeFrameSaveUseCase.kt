package ch.callador.core.engagement_management.timeframe.use_case.saving

import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing

/**
 * Saves the edited time frame: as a new one or over an existing one, depending on the
 * implementation.
 */
interface EngagementManagementTimeFrameSaveUseCase {
    suspend fun save(timeFrame: TimeFrameForEditing)
}
