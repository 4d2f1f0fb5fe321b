/*
 * Loads the alertable resolvers and publishes each load on one LiveData as loading, then as
 * success or error. The companion hands out one shared instance, so every observer sees the same
 * states and the last loaded list.
 */
package ch.callador.core.intervention.resolvers.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState
import ch.callador.core.intervention.resolvers.model.Resolver
import ch.callador.core.intervention.resolvers.repository.ResolversRepository

class GetAlertableResolversUseCaseImpl private constructor(
    private val resolversRepository: ResolversRepository
) : GetAlertableResolversUseCase {

    private val resolversLiveData = MutableLiveData<StateData<List<Resolver>>>()

    override fun resolversStateLiveData(): LiveData<StateData<List<Resolver>>> = resolversLiveData

    override suspend fun fetch() {
        resolversLiveData.postLoadingState()
        // Any Exception from the repository becomes an error state rather than being thrown, so
        // callers of fetch never get the failure directly.
        try {
            resolversLiveData.postSuccessState(resolversRepository.getAlertableResolvers())
        } catch (exception: Exception) {
            resolversLiveData.postErrorState(exception)
        }
    }

    companion object {

        /**
         * Held in the companion for the life of the process, so the loaded list stays available
         * until the next fetch replaces it.
         */
        private var cachedInstance: GetAlertableResolversUseCaseImpl? = null

        /**
         * One shared instance, so every selection sees the same resolvers; the repository of the
         * first call is kept and later ones are ignored.
         */
        fun instance(resolversRepository: ResolversRepository): GetAlertableResolversUseCaseImpl {
            if (cachedInstance == null)
                cachedInstance = GetAlertableResolversUseCaseImpl(resolversRepository)

            return cachedInstance!!
        }
    }
}
