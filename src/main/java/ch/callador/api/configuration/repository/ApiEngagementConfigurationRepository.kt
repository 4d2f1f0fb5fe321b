/*
 * Answers the engagement feature switches from the engagement section of the shared
 * ConfigurationRepository. Each switch reads the section anew and falls back to false when the
 * section is missing.
 */
package ch.callador.api.configuration.repository

import ch.callador.core.configuration.repository.ConfigurationRepository
import ch.callador.core.configuration.repository.EngagementConfigurationRepository

/**
 * Reads the engagement management section of the shared configuration on every call, so a later
 * configuration update shows up here.
 */
class ApiEngagementConfigurationRepository private constructor(
    private val configurationRepository: ConfigurationRepository
) : EngagementConfigurationRepository {

    /**
     * The constructor is private, so instances come only from instance, typed as the core
     * interface.
     */
    companion object {
        fun instance(configurationRepository: ConfigurationRepository): EngagementConfigurationRepository {
            return ApiEngagementConfigurationRepository(
                configurationRepository = configurationRepository
            )
        }
    }

    /**
     * Every switch follows the same rule: a missing configuration gives false rather than an
     * error, so features read as off while no configuration is held.
     */
    override fun isEngagementManagementEnabled(): Boolean =
        configurationRepository.getEngagementConfiguration()?.enabled ?: false

    override fun isGroupsAndAreasEnabled(): Boolean =
        configurationRepository.getEngagementConfiguration()?.groupsAndAreasEnabled ?: false

    override fun isAreasInGroupsEnabled(): Boolean =
        configurationRepository.getEngagementConfiguration()?.areasInGroupsEnabled ?: false

    override fun isTimeFrameEnabled(): Boolean =
        configurationRepository.getEngagementConfiguration()?.timeFrameEnabled ?: false
}
