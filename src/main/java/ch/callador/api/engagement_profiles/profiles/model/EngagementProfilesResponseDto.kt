/*
 * The JSON body of the engagement profiles list, under engagementProfiles.
 */
package ch.callador.api.engagement_profiles.profiles.model

data class EngagementProfilesResponseDto(
    val engagementProfiles: List<EngagementProfileDto>
)
