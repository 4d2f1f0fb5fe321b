package ch.callador.api.intervention.resolvers.model

/**
 * groups are the resolver's own groups (roles); areaGroups the groups it can be alerted through.
 * Missing names become empty, a blank phone none.
 */
data class ResolverDto(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val picket: Boolean,
    val groups: List<ResolverGroupDto>?,
    val areaGroups: List<ResolverGroupDto>?
)
