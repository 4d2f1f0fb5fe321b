/*
 * Reads from the engagement configuration whether groups and areas may be chosen; each call asks
 * the repository again, and nothing is cached.
 */
package ch.callador.core.engagement_management.list.use_case.groups

import ch.callador.core.configuration.repository.EngagementConfigurationRepository

class EngagementManagementGroupsAndAreasEnabledUseCaseImpl(
    private val engagementConfigurationRepository: EngagementConfigurationRepository
) : EngagementManagementGroupsAndAreasEnabledUseCase {

    override fun isGroupsAndAreasEnabled(): Boolean {
        return engagementConfigurationRepository.isGroupsAndAreasEnabled()
    }
}
