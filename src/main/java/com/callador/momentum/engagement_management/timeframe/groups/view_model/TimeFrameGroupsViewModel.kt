/*
 * Derives the list, the loading flag, the empty flag and the error flag from a single group state
 * LiveData owned by the groups use case. Fetching and selecting are handed to that use case on the
 * IO dispatcher, and any failure becomes an error event. Tapping a group that cannot be selected
 * produces an error event whose message names the group.
 */
package com.callador.momentum.engagement_management.timeframe.groups.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.groups.use_case.GroupsUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeframe.groups.view_model.factory.TimeFrameGroupsViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The groups a time frame can be given. Choosing one replaces the time frame's group.
 */
class TimeFrameGroupsViewModel(
    private val groupsUseCase: GroupsUseCase,
    private val notSelectableGroupMessage: String
) : ViewModel() {

    companion object {
        fun create(fragment: Fragment, serviceLocator: ServiceLocator): TimeFrameGroupsViewModel {
            val factory = TimeFrameGroupsViewModelFactory(fragment.requireContext(), serviceLocator)
            return ViewModelProvider(fragment, factory).get(TimeFrameGroupsViewModel::class.java)
        }
    }

    /**
     * Every exposed value below maps this one source, so they all change together on each state
     * emission.
     */
    private val _groups = groupsUseCase.groupsStateLiveData()

    /**
     * Missing data gives an empty list, so the adapter never receives null.
     */
    val groups: LiveData<List<Group>> = Transformations.map(_groups) { it.data ?: listOf() }

    val isLoading: LiveData<Boolean> = Transformations.map(_groups) { it.status == StateData.StateDataStatus.LOADING }

    /**
     * Shown only after a successful load with no groups, so an empty list during loading or after
     * an error does not show it.
     */
    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_groups) {
        it.status == StateData.StateDataStatus.SUCCESS && it.data.isNullOrEmpty()
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(_groups) { it.status == StateData.StateDataStatus.ERROR }

    val emptyMessageResourceName: LiveData<String> = MutableLiveData("no_data_found")
    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")

    private val _isBlockingLoading = MutableLiveData(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

    private val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    /**
     * Posts the failure's message, which may be null, and clears any blocking loader.
     */
    private val errorHandler = CoroutineExceptionHandler { _, t ->
        _errorEvent.postValue(Event(Error(t.message)))
        _isBlockingLoading.postValue(false)
    }

    fun fetch() {
        CoroutineScope(Dispatchers.IO + errorHandler).launch { groupsUseCase.fetch() }
    }

    fun onSelectableGroupClick(group: Group) {
        // No result is returned here; failures reach errorEvent through errorHandler.
        CoroutineScope(Dispatchers.IO + errorHandler).launch { groupsUseCase.select(group) }
    }

    fun onNotSelectableGroupClick(group: Group) {
        // Called from a tap on the main thread, so it sets the value directly. With a message "%s
        // cannot be chosen" and the group "Sales", it becomes "Sales cannot be chosen".
        _errorEvent.value = Event(Error(notSelectableGroupMessage.format(group.name)))
    }
}
