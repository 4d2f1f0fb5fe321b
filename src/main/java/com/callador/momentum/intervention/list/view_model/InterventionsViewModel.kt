/*
 * Combines the interventions state from the use case with the GPS location into one
 * MediatorLiveData, which every exposed LiveData maps into display models or visibility flags.
 * fetch and fetchWithoutLoadingBy set the showLoading flag and then start a fetch on the IO
 * dispatcher. Results come back through the use case's state LiveData, not as return values.
 * showLoading decides which of those states reach the mediator, and location updates re-post the
 * current state so distances are recomputed.
 */
package com.callador.momentum.intervention.list.view_model

import android.location.Location
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.callador.core.filters.generic.use_case.FiltersUseCase
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.StateData.StateDataStatus
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.list.model.Intervention
import ch.callador.core.intervention.list.use_case.InterventionsUseCase
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.list.converter.toArsDisplayModel
import com.callador.momentum.intervention.list.display_model.InterventionDisplayModel
import com.callador.momentum.intervention.list.view_model.factory.InterventionsViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterventionsViewModel(
    private val interventionsUseCase: InterventionsUseCase,
    private val filtersUseCase: FiltersUseCase,
    locationService: GpsService,
    private val showDistance: Boolean
) : ViewModel() {

    companion object {
        /**
         * ViewModelProvider scopes the instance to the fragment, so repeated calls for the same
         * fragment return the existing view model rather than building a new one through the
         * factory.
         */
        fun create(fragment: Fragment, serviceLocator: ServiceLocator): InterventionsViewModel {
            return ViewModelProvider(
                fragment,
                InterventionsViewModelFactory(
                    fragment.requireContext(),
                    serviceLocator
                )
            ).get(InterventionsViewModel::class.java)
        }
    }

    /**
     * Latest GPS fix; it stays null until the location source first emits, and while it is null no
     * distances are shown.
     */
    private var _location: Location? = null

    /**
     * Last accepted list from the use case; it is only set by states that pass the
     * showLoading/SUCCESS check.
     */
    private var _interventions: List<Intervention>? = null

    private val _interventionsMediatorLiveData =
        MediatorLiveData<StateData<List<Intervention>>>()

    /**
     * When false, only SUCCESS states pass into the mediator, so a background refresh never shows
     * the spinner or the error message.
     */
    private var showLoading = false

    val interventions: LiveData<List<InterventionDisplayModel>> =
        Transformations.map(_interventionsMediatorLiveData) {
            // Distances are built only when the screen asks for them and a fix exists; null data
            // gives an empty list in both branches.
            if (showDistance && _location != null) {
                it.data?.toArsDisplayModel(_location!!) ?: emptyList()
            } else {
                it.data?.toArsDisplayModel() ?: emptyList()
            }
        }

    val isLoading: LiveData<Boolean> = Transformations.map(_interventionsMediatorLiveData) {
        it.status == StateDataStatus.LOADING && showLoading
    }

    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_interventionsMediatorLiveData) {
        // A successful fetch with null or no items counts as empty, not as an error.
        it.status == StateDataStatus.SUCCESS && it.data.isNullOrEmpty()
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(_interventionsMediatorLiveData) {
        it.status == StateDataStatus.ERROR
    }

    val notLoggedMessageVisibility: LiveData<Boolean> = MutableLiveData(false)

    val emptyMessageResourceName: LiveData<String> =
        MutableLiveData("uiEmergencyList_text_noEmergency")

    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")

    init {
        _interventionsMediatorLiveData.addSource(interventionsUseCase.interventionsStateLiveData()) {
            // Example: after fetchWithoutLoadingBy, LOADING and ERROR states are dropped and the
            // mediator keeps its previous SUCCESS value, so the current list stays on screen until
            // the next SUCCESS.
            if (showLoading || it.status == StateDataStatus.SUCCESS) {
                _interventions = it.data
                _interventionsMediatorLiveData.postValue(it)
            }
        }
        // The mediator is only active while observed, so location updates are received only while
        // the UI observes one of the mapped LiveData.
        _interventionsMediatorLiveData.addSource(locationService.locationAsLiveData) {
            _location = it

            // Re-post the current state so the display models are rebuilt with the new location
            if (_interventions != null) {
                if (_interventionsMediatorLiveData.value != null) {
                    _interventionsMediatorLiveData.postValue(_interventionsMediatorLiveData.value)
                }
            }
        }
    }

    fun fetch() {
        showLoading = true
        // The coroutine's result is ignored; the outcome reaches the UI only through
        // interventionsStateLiveData.
        viewModelScope.launch(Dispatchers.IO) {
            interventionsUseCase.fetchAll()
        }
    }

    /**
     * Same fetch as fetch(), but intermediate states are hidden.
     */
    fun fetchWithoutLoadingBy() {
        showLoading = false
        viewModelScope.launch(Dispatchers.IO) {
            interventionsUseCase.fetchAll()
        }
    }

    fun hasActiveFilters() = filtersUseCase.hasActiveFilters()

}
