/*
 * Changes the user's status on an intervention in the background and reports the outcome through
 * LiveData. changeStatus sets isLoading to true and runs the use case on the IO dispatcher with
 * the current GPS location. On success it clears loading and posts STATUS_CHANGED. If the call
 * throws, genericErrorHandler clears loading and posts an error event instead. create obtains the
 * instance through ViewModelProvider with ChangeStatusViewModelFactory.
 */
package com.callador.momentum.intervention.user_status.change_status.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.event.Event
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.detail.use_case.InterventionDetailUseCase
import ch.callador.core.intervention.transports.enums.TransportType
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.user_status.change_status.multiple_status.enums.MultipleStatusEvents
import com.callador.momentum.intervention.user_status.change_status.view_model.factory.ChangeStatusViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeStatusViewModel(
    private val interventionDetailUseCase: InterventionDetailUseCase,
    private val gpsService: GpsService
) : ViewModel() {

    companion object {
        /**
         * The provider caches one instance per fragment and class. A second call with a different
         * interventionId therefore returns the existing instance, which is still bound to the
         * first id's use case.
         */
        fun create(fragment: Fragment, interventionId: Int, serviceLocator: ServiceLocator): ChangeStatusViewModel {
            val factory = ChangeStatusViewModelFactory(fragment.requireContext(), interventionId, serviceLocator)
            return ViewModelProvider(fragment, factory).get(ChangeStatusViewModel::class.java)
        }
    }

    // Event Error
    internal val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    // Event
    private val _viewEvent = MutableLiveData<Event<MultipleStatusEvents>>()
    val viewEvent: LiveData<Event<MultipleStatusEvents>> = _viewEvent

    // Is Loading
    internal val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    // Error Catcher
    private val genericErrorHandler = CoroutineExceptionHandler { _, exception ->
        _isLoading.postValue(false)
        // postValue is needed because the handler runs on a background thread. The exception is
        // wrapped as the cause of an Error and sent as a one-shot Event.
        _errorEvent.postValue(Event(Error(exception)))
    }

    fun changeStatus(interventionId: Int, nextUserStatusId: Int, transportType: TransportType?) {
        // Loading is set before the coroutine starts, so observers see it at once.
        _isLoading.postValue(true)

        // Do the call
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            // The location is read when this call is made. The two posts below run only if
            // changeUserStatus returns without throwing.
            interventionDetailUseCase.changeUserStatus(
                interventionId = interventionId,
                nextUserStatusId = nextUserStatusId,
                transportType = transportType,
                gpsInfo = gpsService.locationAsGpsInfo
            )

            // Hide loading indicator
            _isLoading.postValue(false)

            // Return the event
            _viewEvent.postValue(Event(MultipleStatusEvents.STATUS_CHANGED))
        }
    }
}
