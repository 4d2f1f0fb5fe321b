package ch.callador.api.engagement_profiles.areas.model

import ch.callador.api.api.patch.model.Id

/**
 * The selected leaf areas, at PATCH_PATH_AREAS.
 */
data class EngagementProfileAreasDto(
    val selected: List<Id>
)
