/*
 * Turns the use case's state LiveData into three streams for the list screen: the loaded numbers,
 * a loading flag and an error flag. Construction starts a first download through fetch. Each fetch
 * runs emergencyNumbersUseCase.fetchAll in viewModelScope, and its results reach the screen only
 * through the state LiveData. create obtains the instance from a ViewModelProvider scoped to the
 * fragment, using a factory given the context and service locator.
 */
package com.callador.momentum.emergency_numbers.list.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.callador.core.emergency_numbers.model.EmergencyNumber
import ch.callador.core.emergency_numbers.use_case.EmergencyNumbersUseCase
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.emergency_numbers.list.view_model.factory.EmergencyNumbersViewModelFactory
import kotlinx.coroutines.launch

class EmergencyNumbersViewModel(private val emergencyNumbersUseCase: EmergencyNumbersUseCase) : ViewModel() {

    private val state = emergencyNumbersUseCase.emergencyNumbersStateLiveData()

    /** The last numbers loaded; kept while a new download runs or after it failed. */
    val emergencyNumbers: LiveData<List<EmergencyNumber>> = MediatorLiveData<List<EmergencyNumber>>().apply {
        // Only a SUCCESS state changes the value, and a success with null data yields an empty
        // list instead of null.
        addSource(state) { if (it.status == StateData.StateDataStatus.SUCCESS) value = it.data ?: emptyList() }
    }

    /**
     * Computed from state only while someone observes it; a state that is neither LOADING nor
     * ERROR maps both flags to false.
     */
    val isLoading: LiveData<Boolean> = Transformations.map(state) { it.status == StateData.StateDataStatus.LOADING }

    val isError: LiveData<Boolean> = Transformations.map(state) { it.status == StateData.StateDataStatus.ERROR }

    init {
        fetch()
    }

    fun fetch() {
        // The coroutine is tied to viewModelScope, so a download still running is cancelled when
        // the view model is cleared.
        viewModelScope.launch { emergencyNumbersUseCase.fetchAll() }
    }

    companion object {
        fun create(fragment: Fragment, serviceLocator: ServiceLocator): EmergencyNumbersViewModel =
            ViewModelProvider(fragment, EmergencyNumbersViewModelFactory(fragment.requireContext(), serviceLocator))
                .get(EmergencyNumbersViewModel::class.java)
    }
}
