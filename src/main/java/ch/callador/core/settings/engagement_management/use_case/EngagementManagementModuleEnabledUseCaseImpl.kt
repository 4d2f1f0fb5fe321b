/*
 * Reports whether the engagement management module is enabled by asking the engagement
 * configuration repository on each call, keeping no state of its own.
 */
package ch.callador.core.settings.engagement_management.use_case

import ch.callador.core.configuration.repository.EngagementConfigurationRepository

class EngagementManagementModuleEnabledUseCaseImpl(
    private val engagementConfigurationRepository: EngagementConfigurationRepository,
    ) : EngagementManagementModuleEnabledUseCase {

    override fun isEnabled(): Boolean {
        return engagementConfigurationRepository.isEngagementManagementEnabled()
    }
}
