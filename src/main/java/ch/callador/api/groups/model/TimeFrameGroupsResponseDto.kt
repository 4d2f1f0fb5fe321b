/*
 * The JSON body of the time frame groups, under timeframesGroups.
 */
package ch.callador.api.groups.model

data class TimeFrameGroupsResponseDto(
    val timeframesGroups: List<GroupDto>
)
