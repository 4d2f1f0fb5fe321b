package ch.callador.core.intervention.resolvers.model

/**
 * A resolver together with whether it is selected to be alerted.
 */
data class SelectableResolver(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val picket: Boolean,
    val groups: List<ResolverGroup>,
    val areaGroups: List<ResolverGroup>,
    val selected: Boolean
)
