/*
 * Holds the state of an attendee list screen as LiveData and passes user actions on to use cases.
 * The list, select-all flag, empty flag and bulk actions are all mapped from attendee LiveData, so
 * they recompute whenever their sources emit. Fetches and status changes run on IO coroutines,
 * raise a loading flag before starting and clear it when done. On failure, an exception handler
 * posts a one-shot error Event and clears the same flag. Instances are obtained through create,
 * which resolves them via a ViewModelProvider scoped to the fragment.
 */
package com.callador.momentum.intervention.attendees.list.attendees.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.callador.core.generic.event.Event
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.core.intervention.attendees.interventions.use_case.InterventionPinSelectionUseCase
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_actions.AttendeeActionsUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_check.AttendeesCheckUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_check.CheckedAttendeesUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_selection.AttendeesSelectionUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_status.AttendeesChangeStatusUseCase
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeesActionsDisplayModel
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeesDisplayModel
import com.callador.momentum.intervention.attendees.list.attendees.view_model.factory.AttendeesViewModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * attendeesUseCase is used only to fetch, while interventionAttendeesUseCase is not stored and
 * serves only as the LiveData source for the list, select-all and empty-state mappings.
 */
class AttendeesViewModel(
    private val attendeesUseCase: AttendeesUseCase,
    interventionAttendeesUseCase: AttendeesUseCase,
    checkedAttendeesUseCase: CheckedAttendeesUseCase,
    private val attendeesSelectionUseCase: AttendeesSelectionUseCase,
    private val interventionPinSelectionUseCase: InterventionPinSelectionUseCase,
    private val attendeesCheckUseCase: AttendeesCheckUseCase,
    private val checkedAttendeeActionsUseCase: AttendeeActionsUseCase,
    private val attendeesChangeStatusUseCase: AttendeesChangeStatusUseCase
) : ViewModel() {

    //region definition

    // live data
    private val _errorEvent = MutableLiveData<Event<Error>>()
    /**
     * Errors are wrapped in Event so each one can be consumed once by observers.
     */
    val errorEvent: LiveData<Event<Error>> = _errorEvent
    val attendees: LiveData<List<AttendeeDisplayModel>> =
        Transformations.map(interventionAttendeesUseCase.attendeesLiveData()) { attendees ->
            attendees.toAttendeesDisplayModel()
        }
    /**
     * Example: checked attendees A with next [X, Y], B with next [Y] and C with a null status
     * yield [X, Y], which is then converted using the common actions keyed by next status.
     */
    val attendeesActions: LiveData<List<AttendeesActionDisplayModel>> = Transformations.map(
        checkedAttendeesUseCase.attendeesLiveData()
    ) { attendees -> getAllUniqueNextStatusForCheckedAttendees(attendees) }
    /**
     * An empty list also maps to true, because 0 checked equals a size of 0.
     */
    val selectAllStatus: LiveData<Boolean> = Transformations.map(
        interventionAttendeesUseCase.attendeesLiveData()
    ) { attendees -> attendees.count { it.checked } == attendees.size }
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading
    private val _isBlockingLoading = MutableLiveData<Boolean>(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading
    /**
     * A null or empty attendee list shows the empty message.
     */
    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(
        interventionAttendeesUseCase.attendeesLiveData()
    ) { it.isNullOrEmpty() }
    /**
     * These are resource names with fixed values; nothing in this class changes them.
     */
    val emptyMessageResourceName: LiveData<String> = MutableLiveData<String>("no_data_found")
    val errorMessageResourceName: LiveData<String> = MutableLiveData<String>("generic_error")
    // error handlers
    private val genericErrorHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable.message.isNullOrBlank()) {
            // A null or blank throwable message produces an Error with no message instead of an
            // empty one.
            _errorEvent.postValue(Event(Error()))
        } else {
            _errorEvent.postValue(Event(Error(throwable.message)))
        }
        // Only the blocking flag is reset, because this handler is attached to status changes.
        _isBlockingLoading.postValue(false)
    }
    private val fetchErrorHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable.message.isNullOrBlank()) {
            _errorEvent.postValue(Event(Error()))
        } else {
            _errorEvent.postValue(Event(Error(throwable.message)))
        }
        // Only the plain loading flag is reset, because this handler is attached to fetches.
        _isLoading.postValue(false)
    }
    //endregion


    //region private
    // Collects the distinct next statuses of all attendees that have any
    private fun getAllUniqueNextStatusForCheckedAttendees(attendees: List<Attendee>): List<AttendeesActionDisplayModel> =
        attendees
            .filter { attendee -> attendee.status?.next != null }
            .flatMap { checkedAttendee -> checkedAttendee.status!!.next!! }
            .distinct()
            .toAttendeesActionsDisplayModel(
                checkedAttendeeActionsUseCase.getCommonActionsByNextStatus()
            )
    //endregion

    //region public
    fun fetchBy(interventionId: Int) {
        _isLoading.postValue(true)
        // viewModelScope cancels this fetch when the ViewModel is cleared, and a thrown exception
        // goes to fetchErrorHandler, which clears isLoading.
        viewModelScope.launch(Dispatchers.IO + fetchErrorHandler) {
            attendeesUseCase.fetchEventsAttendeesBy(interventionId)
            // This line is reached only when the fetch returns without throwing.
            _isLoading.postValue(false)
        }
    }

    fun checkAttendee(id: String) {
        attendeesCheckUseCase.check(id)
    }

    fun checkAttendees() {
        // Only ids currently in the mapped list are checked; if attendees has no value yet,
        // nothing happens.
        val ids = attendees.value?.map { attendee -> attendee.id }
        ids?.let { attendeesCheckUseCase.checkAll(it) }
    }

    fun uncheckAttendee(id: String) {
        attendeesCheckUseCase.uncheck(id)
    }

    fun uncheckAttendees() {
        // Unlike checkAll, this passes no ids and leaves the choice of what to uncheck to the use
        // case.
        attendeesCheckUseCase.uncheckAll()
    }

    fun onCheckedAttendeesActionPressed(interventionId: Int, action: AttendeesActionDisplayModel) {
        _isBlockingLoading.postValue(true)
        // Only the type ids of the action's next statuses are passed to the use case.
        val next = action.nextStatus.map { status -> status.type.id }
        // This scope is not tied to the ViewModel, so the status change keeps running after the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            attendeesChangeStatusUseCase.changeStatusToCheckedAttendees(interventionId, next)
            _isBlockingLoading.postValue(false)
        }
    }

    /**
     * Any existing selection, even of a different attendee, is cleared instead of selecting id.
     * For example, pressing B while A is selected leaves nothing selected, and the intervention
     * pin is deselected first in both cases.
     */
    fun onAttendeePressed(id: String) {
        deselectIntervention()
        if (attendeesSelectionUseCase.hasSelected()) {
            attendeesSelectionUseCase.deselect()
        } else {
            attendeesSelectionUseCase.select(id)
        }
    }

    private fun deselectIntervention() {
        interventionPinSelectionUseCase.deselect()
    }
    //endregion

    companion object {
        /**
         * ViewModelProvider returns the instance already stored for this fragment if one exists,
         * so the ids reach the factory only when the instance is first created.
         */
        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            interventionId: Int,
            interventionIdToFilter: Int
        ): AttendeesViewModel = ViewModelProvider(
            fragment,
            AttendeesViewModelFactory(
                fragment.requireContext(),
                serviceLocator,
                interventionId,
                interventionIdToFilter
            )
        ).get(AttendeesViewModel::class.java)
    }

}
