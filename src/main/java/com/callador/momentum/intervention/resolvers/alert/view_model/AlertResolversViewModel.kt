/*
 * Holds the state of the alert screen. Loading, error visibility and the selected count are all
 * mapped from a single resolvers state stream of the selection passed in. The groups and resolvers
 * screens share that selection; this class only reads it. The alertable resolvers are fetched on
 * creation. alert() sends the selected ids and reports success or failure through events that fire
 * only once.
 */
package com.callador.momentum.intervention.resolvers.alert.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.event.Event
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.resolvers.model.AlertableResolversSelection
import ch.callador.core.intervention.resolvers.use_case.AlertResolversUseCase
import ch.callador.core.intervention.resolvers.use_case.GetAlertableResolversUseCase
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.resolvers.alert.view_model.factory.AlertResolversViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The alert of resolvers for an intervention: loads the alertable resolvers into a new selection,
 * then alerts the ones selected.
 */
class AlertResolversViewModel(
    private val interventionId: Int,
    private val alertableResolversSelection: AlertableResolversSelection,
    private val getAlertableResolversUseCase: GetAlertableResolversUseCase,
    private val alertResolversUseCase: AlertResolversUseCase
) : ViewModel() {

    /**
     * Every derived LiveData below maps this one stream, so loading, error and count always
     * reflect the same state.
     */
    private val resolvers = alertableResolversSelection.resolversStateLiveData()

    /**
     * Yields 0 while there is no data, for example while loading or after an error. With 5
     * resolvers of which 2 are selected, it gives 2.
     */
    val selectedCount: LiveData<Int> = Transformations.map(resolvers) { state ->
        state.data?.count { it.selected } ?: 0
    }

    val isResolversLoading: LiveData<Boolean> = Transformations.map(resolvers) {
        it.status == StateData.StateDataStatus.LOADING
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(resolvers) {
        it.status == StateData.StateDataStatus.ERROR
    }

    /**
     * A fixed value that no code here ever changes.
     */
    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")

    private val _isAlerting = MutableLiveData(false)
    val isAlerting: LiveData<Boolean> = _isAlerting

    private val _errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEvent: LiveData<Event<Throwable>> = _errorEvent

    /**
     * Carries the number of resolvers alerted.
     */
    private val _alertedEvent = MutableLiveData<Event<Int>>()
    val alertedEvent: LiveData<Event<Int>> = _alertedEvent

    /**
     * A failed alert call ends here: the alerting flag is cleared and an error event is posted,
     * but no alerted event is sent.
     */
    private val alertErrorHandler = CoroutineExceptionHandler { _, exception ->
        _isAlerting.postValue(false)
        _errorEvent.postValue(Event(exception))
    }

    init {
        // Runs once per view model instance, so a retained instance does not fetch again when its
        // fragment is recreated.
        fetch()
    }

    fun fetch() {
        // The scope is not tied to the view model, so the fetch is not cancelled when the screen
        // closes.
        CoroutineScope(Dispatchers.IO).launch {
            getAlertableResolversUseCase.fetch()
        }
    }

    /**
     * Does nothing while no resolver is selected.
     */
    fun alert() {
        // The ids are read at tap time, and their count is what the alerted event later reports.
        val resolversIds = alertableResolversSelection.getSelectedResolversIds()
        if (resolversIds.isEmpty()) return
        // Set before launching so the spinner shows at once; it is cleared on success or by
        // alertErrorHandler.
        _isAlerting.postValue(true)
        CoroutineScope(Dispatchers.IO + alertErrorHandler).launch {
            alertResolversUseCase.alert(interventionId, resolversIds)
            _isAlerting.postValue(false)
            // Sent only after alert returns without throwing; for example, 3 selected ids give
            // Event(3).
            _alertedEvent.postValue(Event(resolversIds.size))
        }
    }

    companion object {
        /**
         * Scoped to the fragment; interventionId only counts when the instance is first created.
         */
        fun create(fragment: Fragment, interventionId: Int, serviceLocator: ServiceLocator): AlertResolversViewModel {
            val factory = AlertResolversViewModelFactory(fragment.requireContext(), interventionId, serviceLocator)
            return ViewModelProvider(fragment, factory).get(AlertResolversViewModel::class.java)
        }
    }
}
