package ch.callador.core.intervention.resolvers.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.resolvers.model.Resolver

/**
 * fetch posts loading, then the resolvers or the error, to resolversStateLiveData.
 */
interface GetAlertableResolversUseCase {
    fun resolversStateLiveData(): LiveData<StateData<List<Resolver>>>

    suspend fun fetch()
}
