/*
 * Exposes the selected attendee of an intervention to a detail screen, together with the
 * status-change actions offered for that attendee and whether they may be used. LiveData from the
 * selection use case is mapped into display models. Pressing an action runs a status change on the
 * IO dispatcher while a blocking-loader flag is raised, and failures come back as one-shot error
 * events. Instances are obtained through the companion create method, which scopes them to a
 * fragment.
 */
package com.callador.momentum.intervention.attendees.detail.attendee.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import ch.callador.core.generic.event.Event
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.use_case.attendees_actions.AttendeeActionsUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_selection.SelectedAttendeeUseCase
import ch.callador.core.intervention.attendees.use_case.attendees_status.AttendeesChangeStatusUseCase
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.detail.attendee.view_model.factory.AttendeesDetailViewModelFactory
import com.callador.momentum.intervention.attendees.list.attendees.actions.AttendeesActionDisplayModel
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeeDisplayModel
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeesActionsDisplayModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttendeeDetailViewModel(
		private val interventionId: Int,
		private val userCanDoActionsOnAttendees: Boolean,
		selectedAttendeeUseCase: SelectedAttendeeUseCase,
		private val selectedAttendeeActionsUseCase: AttendeeActionsUseCase,
		private val attendeesChangeStatusUseCase: AttendeesChangeStatusUseCase,
) : ViewModel() {

	// Reports coroutine failures as an error event and stops the blocking loader
	private val genericErrorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
		if (throwable.message.isNullOrBlank()) {
			// postValue is used because the handler runs on an IO thread; a blank or null message
			// yields an Error with no message.
			_errorEvent.postValue(Event(Error()))
		} else {
			_errorEvent.postValue(Event(Error(throwable.message)))
		}
		// Clearing the loader here is what ends the loading state when the status change throws,
		// since the success path is then skipped.
		_isBlockingLoading.postValue(false)
	}

	private val _errorEvent = MutableLiveData<Event<Error>>()
	val errorEvent: LiveData<Event<Error>> = _errorEvent

	private val _isBlockingLoading = MutableLiveData(false)
	val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

	val selectedAttendee: LiveData<AttendeeDisplayModel?> =
			Transformations.map(selectedAttendeeUseCase.attendeeLiveData()) { it?.toAttendeeDisplayModel() }
	/**
	 * distinctUntilChanged keeps observers from being notified when a new attendee emission
	 * produces an equal action list.
	 */
	val selectedAttendeesActions = Transformations.map(selectedAttendeeUseCase.attendeeLiveData()) { attendee ->
				if (attendee != null) {
					getAllUniqueNextStatusForSelectedAttendee(attendee)
				} else {
					emptyList()
				}
			}
			.distinctUntilChanged()

	/**
	 * Enabled only when all three checks pass; for example, with interventionId 5 an attendee
	 * whose interventionId is 7 gives false even for a permitted user.
	 */
	val actionsOnAttendeeAreEnabled = Transformations.map(selectedAttendee) { attendee ->
				userCanDoActionsOnAttendees && attendee != null && attendee.interventionId == interventionId
			}
			.distinctUntilChanged()

	/**
	 * A null status or a null next list gives an empty list; otherwise each next status is turned
	 * into a display model using the use case's common actions.
	 */
	private fun getAllUniqueNextStatusForSelectedAttendee(attendee: Attendee): List<AttendeesActionDisplayModel> {
		return attendee.status?.next?.toAttendeesActionsDisplayModel(
				selectedAttendeeActionsUseCase.getCommonActionsByNextStatus()
		) ?: emptyList()
	}

	fun onSelectedAttendeeActionPressed(
			interventionId: Int,
			action: AttendeesActionDisplayModel,
	) {
		// Raised before launching and lowered either at the end of the coroutine or by
		// genericErrorHandler.
		_isBlockingLoading.postValue(true)
		val ids = action.nextStatus.map { it.type.id }
		// The interventionId parameter shadows the constructor property, so the value passed by
		// the caller is the one sent to the use case.
		CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
			attendeesChangeStatusUseCase.changeStatusToSelectedAttendee(
					interventionId,
					ids,
			)
			_isBlockingLoading.postValue(false)
		}
	}

	companion object {
		fun create(
				fragment: Fragment,
				serviceLocator: ServiceLocator,
				interventionId: Int,
				userCanDoActionsOnAttendees: Boolean,
		): AttendeeDetailViewModel {
			// requireContext throws if the fragment is not attached to a context.
			val factory = AttendeesDetailViewModelFactory(
					fragment.requireContext(),
					serviceLocator,
					interventionId,
					userCanDoActionsOnAttendees,
			)
			// ViewModelProvider returns the instance already stored for this fragment if one
			// exists, so the factory arguments apply only when the first instance is created.
			return ViewModelProvider(
					fragment,
					factory,
			).get(AttendeeDetailViewModel::class.java)
		}
	}
}
