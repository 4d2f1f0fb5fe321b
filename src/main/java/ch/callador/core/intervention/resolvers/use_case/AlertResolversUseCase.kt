package ch.callador.core.intervention.resolvers.use_case

/**
 * Alerts the chosen resolvers for an intervention; throws when the request fails.
 */
interface AlertResolversUseCase {
    suspend fun alert(interventionId: Int, resolversIds: List<Int>)
}
