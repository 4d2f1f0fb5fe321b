/*
 * Turns the use case's stateful area list into LiveData for an area-selection screen and runs user
 * actions in the background. The areas, loading, empty and error outputs are all mapped from the
 * single source that the use case returns. The fetch method only triggers a reload, and the
 * results arrive through that source. The check methods hold a blocking-loading flag until the use
 * case finishes, and the shared exception handler reports failures.
 */
package com.callador.momentum.engagement_management.timeframe.areas.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.timeframe.areas.use_case.TimeFrameAreasUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeframe.areas.view_model.factory.TimeFrameAreasViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope is the parent area when one is given, otherwise the parent group.
 */
class TimeFrameAreasViewModel(
    private val areasUseCase: TimeFrameAreasUseCase,
    private val parentGroup: Group,
    private val parentArea: Area?
) : ViewModel() {

    companion object {
        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            parentGroup: Group,
            parentArea: Area?
        ): TimeFrameAreasViewModel {
            // requireContext throws if the fragment is not attached, so create must run after
            // attachment.
            val context = fragment.requireContext()
            val factory = TimeFrameAreasViewModelFactory(
                context = context,
                serviceLocator = serviceLocator,
                parentGroup = parentGroup,
                parentArea = parentArea
            )
            // The provider is scoped to the fragment and returns an existing instance if one is
            // present, so the factory arguments only take effect on first creation.
            return ViewModelProvider(fragment, factory).get(TimeFrameAreasViewModel::class.java)
        }
    }

    // Publishes an error event and ends the blocking loading state
    private val genericErrorHandler = CoroutineExceptionHandler { _, t ->
        if (t.message.isNullOrBlank()) {
            // A null or blank message produces a message-less Error rather than one carrying blank
            // text.
            _errorEvent.postValue(Event(Error()))
        } else {
            _errorEvent.postValue(Event(Error(t.message)))
        }
        // Clears the flag set by onChecked or onUnchecked so a failure does not leave the UI
        // blocked.
        _isBlockingLoading.postValue(false)
    }

    private val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    private val _areas = areasUseCase.areasStateLiveData()
    /**
     * Null data during loading or error is exposed as an empty list.
     */
    val areas: LiveData<List<Area>> =
        Transformations.map(_areas) { it.data ?: listOf() }

    val isLoading: LiveData<Boolean> =
        Transformations.map(_areas) { it.status == StateData.StateDataStatus.LOADING }

    private val _isBlockingLoading = MutableLiveData<Boolean>(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

    private val _isSwipeRefreshEnabled = MutableLiveData<Boolean>(true)
    val isSwipeRefreshEnabled: LiveData<Boolean> = _isSwipeRefreshEnabled

    init {
        // Swipe refresh is enabled only at the top level, when there is no parent area.
        _isSwipeRefreshEnabled.value = parentArea == null
    }

    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_areas) {
        // LOADING or ERROR with empty data does not show the empty message; only a SUCCESS with
        // null or empty data does.
        it.status == StateData.StateDataStatus.SUCCESS && it.data.isNullOrEmpty()
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(_areas) {
        it.status == StateData.StateDataStatus.ERROR
    }

    /**
     * These hold resource names that the UI resolves, not display text.
     */
    val emptyMessageResourceName: LiveData<String> = MutableLiveData<String>("no_data_found")
    val errorMessageResourceName: LiveData<String> = MutableLiveData<String>("generic_error")

    fun fetch() {
        CoroutineScope(Dispatchers.IO).launch {
            if (parentArea != null) {
                areasUseCase.fetchByArea(parentArea.id)
            } else {
                areasUseCase.fetchByGroup(parentGroup.id)
            }
        }
    }

    fun onChecked(area: Area) {
        // Set before launching so the UI blocks immediately; on success the coroutine posts false,
        // and on failure the handler does.
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            // Only the area's leafs are passed to the use case, not the area itself.
            areasUseCase.enableAreas(area.leafs)
            _isBlockingLoading.postValue(false)
        }
    }

    fun onUnchecked(area: Area) {
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            areasUseCase.disableAreas(area.leafs)
            _isBlockingLoading.postValue(false)
        }
    }

}
