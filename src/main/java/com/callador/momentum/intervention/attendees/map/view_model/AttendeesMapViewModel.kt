/*
 * Exposes the map's attendees and the intervention-pin selection as LiveData, and turns presses
 * into calls on two selection use cases. Attendee data comes from attendeesUseCase's LiveData,
 * which fetchBy refreshes in the background. The selection state lives in the use cases, so each
 * press handler first clears one selection and then sets the other. create builds the model
 * through ViewModelProvider, so a fragment gets the same instance across recreation.
 */
package com.callador.momentum.intervention.attendees.map.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.core.intervention.attendees.interventions.use_case.InterventionPinSelectionUseCase
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_selection.AttendeesSelectionUseCase
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeesDisplayModel
import com.callador.momentum.intervention.attendees.map.view_model.factory.AttendeesMapViewModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Attendee markers and the intervention pin of the map; a press selects one of them and
 * deselects the other, a press on the map itself deselects both.
 */
class AttendeesMapViewModel(
    private val attendeesUseCase: AttendeesUseCase,
    private val attendeesSelectionUseCase: AttendeesSelectionUseCase,
    private val interventionPinSelectionUseCase: InterventionPinSelectionUseCase
) : ViewModel() {

    // A failed refresh keeps the markers already drawn
    private val fetchErrorHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Converts each emission to display models and drops emissions equal to the previous list, so
     * observers redraw markers only on a real change.
     */
    val attendees: LiveData<List<AttendeeDisplayModel>> =
        Transformations.map(attendeesUseCase.attendeesLiveData()) { it.toAttendeesDisplayModel() }
            .distinctUntilChanged()

    val showInterventionDetail: LiveData<Boolean> =
        interventionPinSelectionUseCase.isSelected().distinctUntilChanged()

    fun fetchBy(interventionId: Int) {
        // Runs in its own scope on the IO dispatcher, not in viewModelScope, so clearing the model
        // does not cancel it; fetchErrorHandler swallows any exception.
        CoroutineScope(Dispatchers.IO + fetchErrorHandler).launch {
            attendeesUseCase.fetchEventsAttendeesBy(interventionId)
        }
    }

    fun onMapPressed() {
        attendeesSelectionUseCase.deselect()
        interventionPinSelectionUseCase.deselect()
    }

    fun onInterventionPressed() {
        attendeesSelectionUseCase.deselect()
        interventionPinSelectionUseCase.select()
    }

    /**
     * Clears the pin before selecting the attendee, so these handlers never leave both selected.
     */
    fun onAttendeePressed(id: String) {
        interventionPinSelectionUseCase.deselect()
        attendeesSelectionUseCase.select(id)
    }

    companion object {
        fun create(fragment: Fragment, serviceLocator: ServiceLocator, interventionId: Int) =
            ViewModelProvider(
                fragment,
                AttendeesMapViewModelFactory(fragment.requireContext(), serviceLocator, interventionId)
            )[AttendeesMapViewModel::class.java]
    }
}
