/*
 * Maps area DTOs into GenericArea models, recursing through nested areas so the whole tree
 * converts; a null areas list becomes null children.
 */
package ch.callador.api.areas.converter

import ch.callador.api.areas.model.AreaDto
import ch.callador.core.engagement_management.areas.model.GenericArea

internal fun List<AreaDto>.toAreas(): List<GenericArea> = map { it.toArea() }

internal fun AreaDto.toArea() = GenericArea(
	id = this.id,
	name = this.name,
	children = this.areas?.toAreas()
)
