/*
 * The interventions list as loading, success or error states, refreshed by calling fetchAll.
 */
package ch.callador.core.intervention.list.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.list.model.Intervention

interface InterventionsUseCase {
    fun interventionsStateLiveData(): LiveData<StateData<List<Intervention>>>
    suspend fun fetchAll()
}
