/*
 * Holds the state of an areas screen. The list and its loading, empty and error flags all derive
 * from one StateData LiveData taken from the use case, while the blocking loader flag and one-shot
 * error events are kept here. fetch loads either the whole profile's areas or those under
 * parentArea; checking or unchecking an area enables or disables its leafs through the use case.
 * Work runs in IO coroutines whose failures go to errorHandler, which turns them into an error
 * event and stops the blocking loader. Fragments obtain it through create.
 */
package com.callador.momentum.engagement_management.areas.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.areas.use_case.AreasUseCase
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.generic.event.Event
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.areas.enums.AreasViewType
import com.callador.momentum.engagement_management.areas.view_model.factory.AreasViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The areas of an engagement profile (or of one of its groups): the top level, or the sub-areas
 * of parentArea. Checking an area selects all its leaf areas.
 */
class AreasViewModel(
    private val areasUseCase: AreasUseCase,
    private val parentArea: Area?,
    private val parentGroup: Group?
) : ViewModel() {

    companion object {
        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            areasViewType: AreasViewType,
            engagementProfileUuid: String,
            parentArea: Area?,
            parentGroup: Group?
        ): AreasViewModel {
            val factory = AreasViewModelFactory(
                fragment.requireContext(), serviceLocator, areasViewType, engagementProfileUuid, parentArea, parentGroup
            )
            // If the fragment's store already holds an AreasViewModel, that instance is returned
            // and the factory is not called. The arguments therefore take effect only on first
            // creation, and a rotation keeps the old ones.
            return ViewModelProvider(fragment, factory).get(AreasViewModel::class.java)
        }
    }

    /**
     * Uses postValue because it runs on an IO thread. A null or blank message becomes Error() with
     * no message, so a throwable whose message is only spaces ends in the generic dialog.
     */
    private val errorHandler = CoroutineExceptionHandler { _, t ->
        _errorEvent.postValue(Event(if (t.message.isNullOrBlank()) Error() else Error(t.message)))
        _isBlockingLoading.postValue(false)
    }

    private val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    private val _areas = areasUseCase.areasStateLiveData()
    /**
     * Null data maps to an empty list, so observers always receive a list.
     */
    val areas: LiveData<List<Area>> = Transformations.map(_areas) { it.data ?: listOf() }

    val isLoading: LiveData<Boolean> = Transformations.map(_areas) { it.status == StateData.StateDataStatus.LOADING }

    private val _isBlockingLoading = MutableLiveData(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

    /**
     * Sub-areas come from the areas already loaded, so only the top level is refreshed by a swipe.
     */
    val isSwipeRefreshEnabled: LiveData<Boolean> = MutableLiveData(parentArea == null)

    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_areas) {
        // True only after a successful load with null or empty data; while loading or after an
        // error it stays false.
        it.status == StateData.StateDataStatus.SUCCESS && it.data.isNullOrEmpty()
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(_areas) { it.status == StateData.StateDataStatus.ERROR }

    val emptyMessageResourceName: LiveData<String> = MutableLiveData("no_data_found")
    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")

    fun fetch() {
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            // parentArea is a private val, so it smart-casts here. Sub-area screens load by the
            // parent's id.
            if (parentArea != null) areasUseCase.fetchBy(parentArea.id) else areasUseCase.fetchAll()
        }
    }

    /**
     * Passes area.leafs to the use case, not the area itself.
     */
    fun onChecked(area: Area) = change { areasUseCase.enableAreas(area.leafs) }

    fun onUnchecked(area: Area) = change { areasUseCase.disableAreas(area.leafs) }

    private fun change(action: suspend () -> Unit) {
        // Posted before the launch so the loader shows at once. The false below runs only on
        // success; on failure errorHandler posts false instead.
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            action()
            _isBlockingLoading.postValue(false)
        }
    }
}
