/*
 * Loads the interventions list from the server and publishes the result as state through one
 * LiveData: loading first, then the converted list or the caught exception. No list is kept here,
 * so observers get each result only through the LiveData.
 */
package ch.callador.api.intervention.list.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiInterventions
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.intervention.list.converter.toInterventions
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState
import ch.callador.core.intervention.list.model.Intervention
import ch.callador.core.intervention.list.repository.InterventionsRepository

class ApiInterventionsRepository(private val apiClient: ApiClient) : InterventionsRepository {

    /**
     * The private, mutable holder; callers see it only as read-only LiveData through
     * interventionsStateLiveData.
     */
    private val _interventionsLiveData = MutableLiveData<StateData<List<Intervention>>>()

    override fun interventionsStateLiveData(): LiveData<StateData<List<Intervention>>> = _interventionsLiveData

    /**
     * Any failure, HTTP or network, is posted as the error state; nothing is thrown.
     */
    override suspend fun fetchAll() {
        _interventionsLiveData.postLoadingState()
        try {
            val response = apiClient.retrofit.create(ApiInterventions::class.java).getInterventions()
            response.throwExceptionIfNeeded()
            // A null body makes !! throw inside the try, so that case is also posted as an error.
            _interventionsLiveData.postSuccessState(response.body()!!.interventions.toInterventions())
        } catch (exception: Exception) {
            _interventionsLiveData.postErrorState(exception)
        }
    }
}
