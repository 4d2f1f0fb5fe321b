/*
 * Reads from the engagement configuration whether areas are chosen per group; each call asks the
 * repository again, and nothing is cached.
 */
package ch.callador.core.engagement_management.detail.use_case

import ch.callador.core.configuration.repository.EngagementConfigurationRepository

class EngagementManagementAreasInGroupsUseCaseImpl(
    private val engagementConfigurationRepository: EngagementConfigurationRepository
) : EngagementManagementAreasInGroupsUseCase {

    override fun isAreasInGroupsEnabled(): Boolean {
        return engagementConfigurationRepository.isAreasInGroupsEnabled()
    }
}
