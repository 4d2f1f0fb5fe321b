/*
 * Exposes the time frames use case's state LiveData as a list, a loading flag, an empty flag and
 * an error flag. It also exposes a separate can-create flag. fetch and delete run on the IO
 * dispatcher. Every delete ends with a fetch, and a failed deletion posts an error event that the
 * fragment turns into a dialog.
 */
package com.callador.momentum.engagement_management.timeframe.list.view_model

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.timeframe.model.TimeFrame
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementCanCreateTimeFramesUseCase
import ch.callador.core.engagement_management.timeframe.use_case.delete.EngagementManagementTimeFrameDeleteUseCase
import ch.callador.core.engagement_management.timeframe.use_case.get.EngagementManagementTimeFramesUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeframe.list.view_model.factory.TimeFramesViewModelFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's time frames. A new one may be added while fewer than the maximum exist; deleting
 * one reloads the list.
 */
class TimeFramesViewModel(
    context: Context,
    private val timeFramesUseCase: EngagementManagementTimeFramesUseCase,
    canCreateTimeFramesUseCase: EngagementManagementCanCreateTimeFramesUseCase,
    private val timeFrameDeleteUseCase: EngagementManagementTimeFrameDeleteUseCase
) : ViewModel() {

    companion object {
        fun create(fragment: Fragment, serviceLocator: ServiceLocator): TimeFramesViewModel {
            val factory = TimeFramesViewModelFactory(fragment.requireContext(), serviceLocator)
            return ViewModelProvider(fragment, factory).get(TimeFramesViewModel::class.java)
        }
    }

    /**
     * All list values below map this single source, so they stay consistent with each other.
     */
    private val _timeFrames = timeFramesUseCase.timeFramesStateLiveData()

    /**
     * Missing data gives an empty list.
     */
    val timeFrames: LiveData<List<TimeFrame>> = Transformations.map(_timeFrames) { it.data ?: listOf() }

    val isLoading: LiveData<Boolean> = Transformations.map(_timeFrames) { it.status == StateData.StateDataStatus.LOADING }

    /**
     * Comes from its own use case, so it can change independently of the list state.
     */
    val canCreate: LiveData<Boolean> = canCreateTimeFramesUseCase.canCreateLiveData()

    /**
     * True only after a successful load that returned nothing.
     */
    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_timeFrames) {
        it.status == StateData.StateDataStatus.SUCCESS && it.data.isNullOrEmpty()
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(_timeFrames) { it.status == StateData.StateDataStatus.ERROR }

    val emptyMessageResourceName: LiveData<String> = MutableLiveData("no_time_frames")
    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")

    private val _isBlockingLoading = MutableLiveData(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

    private val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    fun fetch() {
        // The result arrives only through _timeFrames; nothing is returned here.
        CoroutineScope(Dispatchers.IO).launch { timeFramesUseCase.fetch() }
    }

    /**
     * Whatever the outcome the list is reloaded, so a refused deletion brings the row back.
     */
    fun delete(timeFrame: TimeFrame) {
        // Posted before launching, so the blocker shows before the deletion starts.
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                timeFrameDeleteUseCase.delete(timeFrame.id)
            } catch (exception: Exception) {
                // A null, empty or blank message such as "  " becomes Error() with a null message,
                // which the fragment shows as the generic dialog.
                _errorEvent.postValue(Event(if (exception.message.isNullOrBlank()) Error() else Error(exception.message)))
            }
            // Reached whether or not deletion threw, so the loader is always cleared and the list
            // reloaded.
            _isBlockingLoading.postValue(false)
            timeFramesUseCase.fetch()
        }
    }
}
