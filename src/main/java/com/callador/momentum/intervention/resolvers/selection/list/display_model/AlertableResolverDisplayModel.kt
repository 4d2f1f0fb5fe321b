package com.callador.momentum.intervention.resolvers.selection.list.display_model

/**
 * A resolver that can be alerted: name, roles (its groups, comma-separated), whether it is
 * selected, its phone if any and whether it is on picket.
 */
data class AlertableResolverDisplayModel(
    val id: Int,
    val name: String,
    val roles: String,
    val selected: Boolean,
    val phone: String?,
    val isPicket: Boolean
)
