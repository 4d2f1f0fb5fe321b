/*
 * One group of a resolver, given by id and name.
 */
package ch.callador.api.intervention.resolvers.model

data class ResolverGroupDto(
    val id: Int,
    val name: String
)
