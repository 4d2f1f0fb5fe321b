package ch.callador.api.engagement_profiles.profiles.model

import ch.callador.api.api.patch.model.Id
import ch.callador.api.engagement_profiles.areas.model.EngagementProfileAreasDto

/**
 * A profile; areas and groups are its selection (the selected leaf areas and groups).
 */
data class EngagementProfileDto(
    val uuid: String,
    val name: String,
    val enabled: Boolean,
    val areas: EngagementProfileAreasDto?,
    val groups: List<Id>?
)
