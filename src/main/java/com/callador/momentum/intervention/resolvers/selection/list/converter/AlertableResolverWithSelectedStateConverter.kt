/*
 * Converts core SelectableResolver models into list display models, one per input and in the same
 * order. The name is the first and last name joined by a space. Roles join the group names with ",
 * ", so groups A and B give "A, B".
 */
package com.callador.momentum.intervention.resolvers.selection.list.converter

import ch.callador.core.intervention.resolvers.model.SelectableResolver
import com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel

fun List<SelectableResolver>.toInterventionCreationResolverDisplayModel():
        List<AlertableResolverDisplayModel> {
    return map {
        AlertableResolverDisplayModel(
            id = it.id,
            name = "${it.firstName} ${it.lastName}",
            roles = it.groups.joinToString(", ") { group -> group.name },
            selected = it.selected,
            phone = it.phone,
            isPicket = it.picket
        )
    }
}
