/*
 * Maps each group DTO to the core Group, keeping id, name and the selectable flag.
 */
package ch.callador.api.groups.converter

import ch.callador.api.groups.model.GroupDto
import ch.callador.core.engagement_management.groups.model.Group

internal fun List<GroupDto>.toGroups(): List<Group> = map { it.toGroup() }

internal fun GroupDto.toGroup() = Group(
    id = id,
    name = name,
    selectable = selectable
)
