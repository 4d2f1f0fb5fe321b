/*
 * Loads the emergency numbers from the repository and reports each attempt through a state
 * LiveData, turning exceptions into an error state.
 */
package ch.callador.core.emergency_numbers.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.emergency_numbers.model.EmergencyNumber
import ch.callador.core.emergency_numbers.repository.EmergencyNumbersRepository
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState

class EmergencyNumbersUseCaseImpl(
    private val emergencyNumbersRepository: EmergencyNumbersRepository
) : EmergencyNumbersUseCase {

    /**
     * Kept across calls, so observers keep the last state until the next fetchAll posts LOADING.
     */
    private val _emergencyNumbersLiveData = MutableLiveData<StateData<List<EmergencyNumber>>>()

    override fun emergencyNumbersStateLiveData(): LiveData<StateData<List<EmergencyNumber>>> =
        _emergencyNumbersLiveData

    /**
     * Posts LOADING first, then SUCCESS with the numbers or ERROR with the failure.
     */
    override suspend fun fetchAll() {
        _emergencyNumbersLiveData.postLoadingState()
        try {
            // getAll runs inside the try, so any exception it throws becomes an ERROR state and
            // does not reach the caller.
            _emergencyNumbersLiveData.postSuccessState(emergencyNumbersRepository.getAll())
        } catch (exception: Exception) {
            _emergencyNumbersLiveData.postErrorState(exception)
        }
    }
}
