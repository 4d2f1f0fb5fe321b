/*
 * Shows an intervention's attendees for realerting, lets the user check or uncheck them, and sends
 * the realert. Most list state is derived by mapping the use case's attendees LiveData, while
 * loading, error and event streams are set from coroutines. fetchBy loads the list and realert
 * sends it; each has its own exception handler that resets its loading flag. Check and uncheck
 * calls go straight to the use case, whose LiveData then refreshes every mapped value.
 */
package com.callador.momentum.intervention.attendees.realert.view_model

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.callador.core.generic.event.Event
import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.core.intervention.attendees.use_case.RealertAttendeesUseCase
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.list.attendees.converter.toAttendeesDisplayModel
import com.callador.momentum.intervention.attendees.realert.events.RealertEvents
import com.callador.momentum.intervention.attendees.realert.view_model.factory.RealertAttendeesViewModelFactory
import com.callador.momentum.legacy.utils.network.NetworkUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RealertAttendeesViewModel(
    private val realertAttendeesUseCase: RealertAttendeesUseCase,
    private val networkUtils: NetworkUtils
) : ViewModel() {

    // A failed fetch stops the loading state and shows the error message
    private val fetchErrorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        _isLoading.postValue(false)
        // This stays true until a later fetch succeeds, since only fetchBy clears it.
        _errorMessageVisibility.postValue(true)
    }

    val attendees: LiveData<List<AttendeeDisplayModel>> =
        Transformations.map(realertAttendeesUseCase.attendeesLiveData()) { it.toAttendeesDisplayModel() }

    /**
     * True when every attendee is checked: 3 of 3 gives true, 2 of 3 gives false, and an empty
     * list also gives true (0 == 0).
     */
    val selectAllStatus: LiveData<Boolean> =
        Transformations.map(realertAttendeesUseCase.attendeesLiveData()) { it.count { member -> member.checked } == it.size }

    /**
     * Submitting needs at least one checked attendee.
     */
    val submitEnabled: LiveData<Boolean> =
        Transformations.map(attendees) { members -> members.any { it.checked } }

    val checkedAttendeesCount: LiveData<Int> =
        Transformations.map(attendees) { members -> members.count { it.checked } }

    /**
     * The error handlers above use this field only when they run, which is after construction, so
     * declaring it later is fine.
     */
    private val _isLoading = MutableLiveData(false)

    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _isBlockingLoading = MutableLiveData(false)

    val isBlockingLoading: LiveData<Boolean> get() = _isBlockingLoading

    // A failed realert stops the blocking loading state and emits an error event
    private val genericErrorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _isBlockingLoading.postValue(false)
        // The throwable is wrapped in an Error and an Event, so an observer can handle it once.
        _errorEvent.postValue(Event(Error(throwable)))
    }

    private val _errorEvent = MutableLiveData<Event<Error>>()

    val errorEvent: LiveData<Event<Error>> get() = _errorEvent

    private val _viewEvent = MutableLiveData<Event<RealertEvents>>()

    val viewEvent: LiveData<Event<RealertEvents>> get() = _viewEvent

    /**
     * True for both a null and an empty list.
     */
    val emptyMessageVisibility: LiveData<Boolean> =
        Transformations.map(realertAttendeesUseCase.attendeesLiveData()) { it.isNullOrEmpty() }

    private val _errorMessageVisibility = MutableLiveData(false)

    val errorMessageVisibility: LiveData<Boolean> get() = _errorMessageVisibility

    /**
     * These hold resource names, not resource ids.
     */
    val emptyMessageResourceName: LiveData<String> = MutableLiveData("no_data_found")

    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")

    fun fetchBy(interventionId: Int) {
        // The flag is posted before launching because the work runs on the IO dispatcher.
        _isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO + fetchErrorHandler) {
            realertAttendeesUseCase.fetchAttendeesBy(interventionId)
            _isLoading.postValue(false)
            // A successful fetch hides any error left by an earlier failed fetch.
            _errorMessageVisibility.postValue(false)
        }
    }

    fun checkAttendee(id: String) {
        realertAttendeesUseCase.check(id)
    }

    fun uncheckAttendee(id: String) {
        realertAttendeesUseCase.uncheck(id)
    }

    fun checkAttendees() {
        // Does nothing when attendees has no value yet; LiveData from Transformations.map is only
        // updated while observed.
        attendees.value?.let {
            realertAttendeesUseCase.checkAll(it.map { member -> member.id })
        }
    }

    fun uncheckAttendees() {
        realertAttendeesUseCase.uncheckAll()
    }

    fun realert(context: Context, interventionId: Int) {
        // Without a network it returns silently, with no loading state and no event.
        if (!networkUtils.isNetworkAvailable(context)) return
        _isBlockingLoading.postValue(true)
        // This runs in a new scope, not viewModelScope, so clearing the view model does not cancel
        // it.
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            realertAttendeesUseCase.realert(interventionId)
            _isBlockingLoading.postValue(false)
            // The success event is posted only after realert returns without throwing.
            _viewEvent.postValue(Event(RealertEvents.REALERT_SUCCEEDED))
        }
    }

    companion object {

        /**
         * The provider is scoped to the activity, so its fragments get the same instance, and the
         * factory receives interventionId.
         */
        fun create(
            activity: FragmentActivity,
            serviceLocator: ServiceLocator,
            interventionId: Int,
        ) = ViewModelProvider(
            activity,
            RealertAttendeesViewModelFactory(
                activity,
                serviceLocator,
                interventionId
            )
        )[RealertAttendeesViewModel::class.java]
    }

}
