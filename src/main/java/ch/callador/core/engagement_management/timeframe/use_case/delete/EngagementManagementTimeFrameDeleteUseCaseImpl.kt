/*
 * Forwards deletion to the time-frame repository. A refusal the repository throws reaches the
 * caller, and the list is not refetched here.
 */
package ch.callador.core.engagement_management.timeframe.use_case.delete

import ch.callador.core.engagement_management.timeframe.repository.EngagementManagementTimeFrameRepository

class EngagementManagementTimeFrameDeleteUseCaseImpl(
    private val engagementManagementTimeFrameRepository: EngagementManagementTimeFrameRepository
) : EngagementManagementTimeFrameDeleteUseCase {

    override suspend fun delete(timeFrameId: String) {
        engagementManagementTimeFrameRepository.delete(timeFrameId)
    }
}
