/*
 * Reads from the engagement configuration whether time frames are offered; each call asks the
 * repository again, and nothing is cached.
 */
package ch.callador.core.engagement_management.list.use_case.timeframe

import ch.callador.core.configuration.repository.EngagementConfigurationRepository

class EngagementManagementTimeFrameEnabledUseCaseImpl(
    private val engagementConfigurationRepository: EngagementConfigurationRepository
) : EngagementManagementTimeFrameEnabledUseCase {

    override fun isTimeFrameEnabled(): Boolean {
        return engagementConfigurationRepository.isTimeFrameEnabled()
    }
}
