/*
 * Holds the state of a groups screen. The list and its loading, empty and error flags derive from
 * the use case's StateData LiveData, while the blocking loader flag and error events are kept
 * here. fetch reloads the groups; onChecked and onUnchecked select or deselect a group in IO
 * coroutines guarded by errorHandler. Whether areas are chosen per group is fixed at construction
 * and sets both canAccessAreas and isAreasButtonVisible. Fragments obtain it through create.
 */
package com.callador.momentum.engagement_management.groups.view_model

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

import com.callador.momentum.engagement_management.groups.view_model.factory.GroupsViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The groups of an engagement profile. When areas are chosen inside each group, a selected group
 * leads to its areas; otherwise the areas are chosen once for the whole profile.
 */
class GroupsViewModel(
    private val groupsUseCase: GroupsUseCase,
    isAreasInGroupsEnabled: Boolean
) : ViewModel() {

    companion object {
        fun create(fragment: Fragment, serviceLocator: ServiceLocator, engagementProfileUuid: String): GroupsViewModel {
            val factory = GroupsViewModelFactory(fragment.requireContext(), serviceLocator, engagementProfileUuid)
            // Returns the stored instance for this fragment if one exists, so the factory and its
            // uuid are used only on first creation.
            return ViewModelProvider(fragment, factory).get(GroupsViewModel::class.java)
        }
    }

    /**
     * True exactly when isAreasButtonVisible is false: either each selected group opens its own
     * areas, or a single button opens the profile's areas.
     */
    val canAccessAreas: Boolean = isAreasInGroupsEnabled

    val isAreasButtonVisible: Boolean = !isAreasInGroupsEnabled

    private val _groups = groupsUseCase.groupsStateLiveData()

    /**
     * Null data maps to an empty list.
     */
    val groups: LiveData<List<Group>> = Transformations.map(_groups) { it.data ?: listOf() }

    val isLoading: LiveData<Boolean> = Transformations.map(_groups) { it.status == StateData.StateDataStatus.LOADING }

    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_groups) {
        // True only for a successful load with null or empty data.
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
     * Uses postValue because it runs on an IO thread. A null or blank message yields a
     * message-less Error, which the screen shows as the generic dialog.
     */
    private val errorHandler = CoroutineExceptionHandler { _, t ->
        _errorEvent.postValue(Event(if (t.message.isNullOrBlank()) Error() else Error(t.message)))
        _isBlockingLoading.postValue(false)
    }

    fun fetch() {
        CoroutineScope(Dispatchers.IO + errorHandler).launch { groupsUseCase.fetch() }
    }

    fun onChecked(group: Group) = change { groupsUseCase.select(group) }

    fun onUnchecked(group: Group) = change { groupsUseCase.deselect(group) }

    private fun change(action: suspend () -> Unit) {
        // Posted before the launch so the loader appears at once. On failure the false below is
        // skipped and errorHandler posts it instead.
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            action()
            _isBlockingLoading.postValue(false)
        }
    }
}
