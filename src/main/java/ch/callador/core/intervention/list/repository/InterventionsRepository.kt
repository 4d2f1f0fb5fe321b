package ch.callador.core.intervention.list.repository

import androidx.lifecycle.LiveData
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.list.model.Intervention

/**
 * fetchAll posts loading, then the interventions or the error, to interventionsStateLiveData.
 */
interface InterventionsRepository {
    fun interventionsStateLiveData(): LiveData<StateData<List<Intervention>>>
    suspend fun fetchAll()
}
