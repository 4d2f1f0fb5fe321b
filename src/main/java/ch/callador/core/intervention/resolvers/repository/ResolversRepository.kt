package ch.callador.core.intervention.resolvers.repository

import ch.callador.core.intervention.resolvers.model.Resolver

/**
 * Both functions throw when the request fails.
 */
interface ResolversRepository {
    suspend fun getAlertableResolvers(): List<Resolver>

    suspend fun alert(interventionId: Int, resolversIds: List<Int>)
}
