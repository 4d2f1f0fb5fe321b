/*
 * Turns engagement profile DTOs into the core EngagementProfile model one for one, keeping uuid,
 * name and enabled and leaving out the areas and groups selection.
 */
package ch.callador.api.engagement_profiles.profiles.converter

import ch.callador.api.engagement_profiles.profiles.model.EngagementProfileDto
import ch.callador.core.engagement_management.list.model.EngagementProfile

internal fun List<EngagementProfileDto>.toEngagementProfiles(): List<EngagementProfile> =
    map { it.toEngagementProfile() }

internal fun EngagementProfileDto.toEngagementProfile() = EngagementProfile(
    uuid = uuid,
    name = name,
    enabled = enabled
)
