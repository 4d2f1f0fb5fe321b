package ch.callador.core.emergency_numbers.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.emergency_numbers.model.EmergencyNumber
import ch.callador.core.generic.live_data.StateData

/**
 * Loads the emergency numbers; the outcome is posted to the state LiveData, never thrown.
 */
interface EmergencyNumbersUseCase {

    fun emergencyNumbersStateLiveData(): LiveData<StateData<List<EmergencyNumber>>>

    suspend fun fetchAll()
}
