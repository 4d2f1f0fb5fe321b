package com.callador.momentum.intervention.resolvers.selection.groups.converter

import ch.callador.core.intervention.resolvers.model.SelectableResolver

import com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel

/**
 * One group per area group of the resolvers, sorted by name, counting its resolvers and the
 * selected ones. A resolver in several groups counts in each.
 */
fun List<SelectableResolver>.toInterventionCreationGroupsDisplayModel(): List<AlertableResolversGroupDisplayModel> =
    flatMap { resolver -> resolver.areaGroups.map { group -> group to resolver } }
        .groupBy({ it.first.id }, { it })
        .map { (groupId, entries) ->
            AlertableResolversGroupDisplayModel(
                id = groupId,
                name = entries.first().first.name,
                resolversCount = entries.map { it.second.id }.distinct().size,
                selectedResolversCount = entries.filter { it.second.selected }.map { it.second.id }.distinct().size
            )
        }
        .sortedBy { it.name }
