package ch.callador.api.configuration.converter

import ch.callador.api.configuration.model.ConfigurationEngagementManagementDto
import ch.callador.core.configuration.model.EngagementConfiguration

/**
 * A configuration without an engagement management section has it switched off.
 */
internal fun ConfigurationEngagementManagementDto?.toEngagementConfiguration() = EngagementConfiguration(
    enabled = this?.enabled ?: false,
    groupsAndAreasEnabled = this?.groupsAndAreasEnabled ?: false,
    areasInGroupsEnabled = this?.areasInGroupsEnabled ?: false,
    timeFrameEnabled = this?.timeFrameEnabled ?: false
)
