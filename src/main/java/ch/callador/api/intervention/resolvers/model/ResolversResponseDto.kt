/*
 * The JSON body of the alertable resolvers list, under resolvers.
 */
package ch.callador.api.intervention.resolvers.model

data class ResolversResponseDto(
    val resolvers: List<ResolverDto>
)
