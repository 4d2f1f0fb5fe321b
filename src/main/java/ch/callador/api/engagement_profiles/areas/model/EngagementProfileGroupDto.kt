package ch.callador.api.engagement_profiles.areas.model

/**
 * One group of a profile with the areas selected inside it.
 */
data class EngagementProfileGroupDto(
    val id: Int,
    val areas: EngagementProfileAreasDto?
)
