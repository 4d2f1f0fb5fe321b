package ch.callador.core.configuration.model

/**
 * Which parts of engagement management the customer offers. The other flags only matter when
 * enabled is true.
 */
data class EngagementConfiguration(
    val enabled: Boolean,
    val groupsAndAreasEnabled: Boolean,
    val areasInGroupsEnabled: Boolean,
    val timeFrameEnabled: Boolean
)
