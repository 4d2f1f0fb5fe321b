package ch.callador.api.configuration.model

/**
 * Which parts of engagement management the customer offers.
 */
data class ConfigurationEngagementManagementDto(
    val enabled: Boolean,
    val groupsAndAreasEnabled: Boolean,
    val areasInGroupsEnabled: Boolean,
    val timeFrameEnabled: Boolean
)
