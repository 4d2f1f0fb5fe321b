package ch.callador.core.intervention.resolvers.model

/**
 * A group a resolver belongs to.
 */
data class ResolverGroup(
    val id: Int,
    val name: String
)
