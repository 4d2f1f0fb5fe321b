package ch.callador.core.intervention.resolvers.model

/**
 * A person who can be alerted for a mission. groups are the roles shown with the name;
 * areaGroups are the groups the resolver can be alerted through.
 */
data class Resolver(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val picket: Boolean,
    val groups: List<ResolverGroup>,
    val areaGroups: List<ResolverGroup>
)
