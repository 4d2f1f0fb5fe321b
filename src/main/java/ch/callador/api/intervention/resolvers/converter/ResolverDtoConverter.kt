/*
 * Turns resolver DTOs into core Resolver values, tidying the optional fields so that the core
 * model has no null names or null group lists.
 */
package ch.callador.api.intervention.resolvers.converter

import ch.callador.api.intervention.resolvers.model.ResolverDto
import ch.callador.api.intervention.resolvers.model.ResolverGroupDto
import ch.callador.core.intervention.resolvers.model.Resolver
import ch.callador.core.intervention.resolvers.model.ResolverGroup

/**
 * Keeps order and count; no resolver is filtered out.
 */
fun List<ResolverDto>.toResolvers(): List<Resolver> = map { it.toResolver() }

/**
 * Missing names become empty strings, a blank phone null and missing group lists empty.
 */
fun ResolverDto.toResolver() = Resolver(
    id = id,
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    phone = phone?.takeIf { it.isNotBlank() },
    picket = picket,
    groups = groups.orEmpty().map { it.toResolverGroup() },
    areaGroups = areaGroups.orEmpty().map { it.toResolverGroup() }
)

/**
 * Used for both groups and areaGroups, which share one DTO type.
 */
private fun ResolverGroupDto.toResolverGroup() = ResolverGroup(id = id, name = name)
