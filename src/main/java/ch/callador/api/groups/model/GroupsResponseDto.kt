/*
 * The JSON body of the groups list, under groups.
 */
package ch.callador.api.groups.model

data class GroupsResponseDto(
    val groups: List<GroupDto>
)
