package ch.callador.core.configuration.repository

/**
 * The engagement management flags of the configuration. Each is false while no configuration is
 * loaded.
 */
interface EngagementConfigurationRepository {

    fun isEngagementManagementEnabled(): Boolean

    fun isGroupsAndAreasEnabled(): Boolean

    fun isAreasInGroupsEnabled(): Boolean

    fun isTimeFrameEnabled(): Boolean
}
