/*
 * Forwards each alert unchanged to the repository: an empty id list is sent as it is, and failures
 * propagate to the caller.
 */
package ch.callador.core.intervention.resolvers.use_case

import ch.callador.core.intervention.resolvers.repository.ResolversRepository

class AlertResolversUseCaseImpl(
    private val resolversRepository: ResolversRepository
) : AlertResolversUseCase {

    override suspend fun alert(interventionId: Int, resolversIds: List<Int>) {
        resolversRepository.alert(interventionId, resolversIds)
    }
}
