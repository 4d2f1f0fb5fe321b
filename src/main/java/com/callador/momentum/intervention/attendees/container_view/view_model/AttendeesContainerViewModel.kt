/*
 * Turns the attendees of one intervention into LiveData for a screen: the attendee list, the
 * selected attendee, filter state, pin selection, loading state and error visibility. fetchBy and
 * fetchWithoutLoadingBy ask the use case to fetch on the IO dispatcher, and the results come back
 * through attendeesLiveData, which is mapped to display models. Only fetchBy and its error handler
 * set the loading flag and error visibility. onCleared removes the shared repository and pin
 * selection instances.
 */
package com.callador.momentum.intervention.attendees.container_view.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import ch.callador.api.intervention.attendees.repository.ApiAttendeesRepository
import ch.callador.core.filters.generic.use_case.FiltersUseCase
import ch.callador.core.intervention.attendees.interventions.use_case.InterventionPinSelectionUseCase
import ch.callador.core.intervention.attendees.interventions.use_case.InterventionPinSelectionUseCaseImpl
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_selection.AttendeesSelectionUseCase
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.service_locator.shared.SharedInstances

import com.callador.momentum.intervention.attendees.container_view.view_model.factory.AttendeesContainerViewModelFactory
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeeDisplayModel
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeesDisplayModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttendeesContainerViewModel(private val attendeesUseCase: AttendeesUseCase,
                                  private val attendeesSelectionUseCase: AttendeesSelectionUseCase,
                                  private val interventionPinSelectionUseCase: InterventionPinSelectionUseCase,
                                  private val filtersUseCase: FiltersUseCase
) : ViewModel() {

    companion object {
        /**
         * requireContext throws if the fragment is not attached. The provider is scoped to the
         * fragment, so the factory, and with it interventionId, is used only when no instance
         * exists yet.
         */
        fun create(fragment: Fragment, serviceLocator: ServiceLocator, interventionId: Int) =
            AttendeesContainerViewModelFactory(
                fragment.requireContext(),
                serviceLocator,
                interventionId
            ).let { factory ->
                ViewModelProvider(fragment, factory)[AttendeesContainerViewModel::class.java]
            }
    }

    // Stops the loading state and shows the error message when a fetch fails
    private val fetchErrorHandler = CoroutineExceptionHandler { _, _ ->
        _isLoading.postValue(false)
        // Runs when a fetchBy coroutine throws. It uses postValue because it runs off the main
        // thread, and it turns loading off before showing the error.
        _errorMessageVisibility.postValue(true)
    }

    // Background refreshes fail silently
    private val fetchErrorHandlerWithoutAction = CoroutineExceptionHandler { _, _ -> }

    val showInterventionDetail = interventionPinSelectionUseCase.isSelected().distinctUntilChanged()

    val attendees = attendeesUseCase.attendeesLiveData().map(List<Attendee>::toAttendeesDisplayModel).distinctUntilChanged()

    /**
     * Maps to the first attendee with selected set, or null when none is selected or the list is
     * empty. There is no distinctUntilChanged here, so it emits on every list update.
     */
    val selectedAttendee = attendeesUseCase.attendeesLiveData().map { it.firstOrNull { attendee -> attendee.selected }?.toAttendeeDisplayModel() }

    val hasActiveFilters= filtersUseCase.hasActiveFiltersLiveData().distinctUntilChanged()

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading.distinctUntilChanged()

    private val _errorMessageVisibility = MutableLiveData(false)
    val errorMessageVisibility: LiveData<Boolean> = _errorMessageVisibility.distinctUntilChanged()
    /**
     * Always holds "generic_error", since nothing in this class sets it.
     */
    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")

    override fun onCleared() {
        super.onCleared()
        SharedInstances.destroyInstanceOf(ApiAttendeesRepository::class.java)
        SharedInstances.destroyInstanceOf(InterventionPinSelectionUseCaseImpl::class.java)
    }

    fun fetchBy(interventionId: Int) {
        _isLoading.postValue(true)
        // The scope is built per call and is not cancelled in onCleared, so the fetch keeps
        // running after the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO + fetchErrorHandler).launch {
            attendeesUseCase.fetchEventsAttendeesBy(interventionId)
            // Reached only if the fetch returns normally. On success, this clears loading and any
            // error shown earlier; if the fetch throws, these lines are skipped and
            // fetchErrorHandler runs instead.
            _isLoading.postValue(false)
            _errorMessageVisibility.postValue(false)
        }
    }

    fun fetchWithoutLoadingBy(interventionId: Int) {
        // Forces loading off, so a spinner left by an earlier fetchBy is hidden. Failures are
        // ignored and error visibility is left unchanged.
        _isLoading.postValue(false)
        CoroutineScope(Dispatchers.IO + fetchErrorHandlerWithoutAction).launch {
            attendeesUseCase.fetchEventsAttendeesBy(interventionId)
        }
    }

    fun onGreyBackgroundPressed() {
        // Clears the attendee selection first, then the intervention pin selection.
        deselectAttendee()
        deselectIntervention()
    }

    private fun deselectAttendee() {
        attendeesSelectionUseCase.deselect()
    }

    private fun deselectIntervention() {
        interventionPinSelectionUseCase.deselect()
    }

    /**
     * Reads the current value directly, unlike the hasActiveFilters LiveData property.
     */
    fun hasActiveFilters() = filtersUseCase.hasActiveFilters()

}
