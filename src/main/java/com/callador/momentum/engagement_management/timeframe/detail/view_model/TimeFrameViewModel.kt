/*
 * Backs the time frame editor screen by mapping the shared structure use case's LiveData into
 * display values for days, times, group and areas. Saving and deleting both go through
 * launchChange. It raises the blocking loader, runs the use case call on the IO dispatcher, then
 * clears the loader and posts a one-time Event. A failure is caught by errorHandler instead, which
 * posts an error event and clears the loader without any view event. createForEdit stores the time
 * frame id after the provider returns the model, and delete depends on that id.
 */
package com.callador.momentum.engagement_management.timeframe.detail.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.groups.use_case.GroupsUseCase
import ch.callador.core.engagement_management.timeframe.areas.use_case.TimeFrameAreasUseCase
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.use_case.creation.EngagementManagementTimeFrameCreationUseCase
import ch.callador.core.engagement_management.timeframe.use_case.delete.EngagementManagementTimeFrameDeleteUseCase
import ch.callador.core.engagement_management.timeframe.use_case.saving.EngagementManagementTimeFrameSaveUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeframe.detail.events.TimeFrameEvents
import com.callador.momentum.engagement_management.timeframe.detail.view_model.factory.TimeFrameViewModelFactory
import com.callador.momentum.engagement_management.timeslot.converter.toTimeString
import com.callador.momentum.engagement_management.timeslot.display_model.TimeDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayShortNameDisplayModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The time frame editor. Its content lives in the structure use case shared with the time slot,
 * groups and areas screens; the groups and areas use cases are built here so that they are bound
 * to the structure this editor started.
 */
class TimeFrameViewModel(
    private val timeFrameStructureUseCase: EngagementManagementTimeFrameCreationUseCase,
    private val timeFrameSaveUseCase: EngagementManagementTimeFrameSaveUseCase,
    private val timeFrameDeleteUseCase: EngagementManagementTimeFrameDeleteUseCase,
    groupsUseCase: GroupsUseCase,
    areasUseCase: TimeFrameAreasUseCase
) : ViewModel() {

    /**
     * Both builders scope the view model to the fragment, so later calls from the same fragment
     * get the same instance back.
     */
    companion object {
        fun createForCreation(fragment: Fragment, serviceLocator: ServiceLocator): TimeFrameViewModel {
            val factory = TimeFrameViewModelFactory(fragment.requireContext(), serviceLocator)
            return ViewModelProvider(fragment, factory).get(TimeFrameViewModel::class.java)
        }

        /**
         * Null when there is no id to save the time frame under.
         */
        fun createForEdit(
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            timeFrameId: String,
            timeFrame: TimeFrameForEditing
        ): TimeFrameViewModel? {
            // Blank covers both an empty id and one made only of spaces.
            if (timeFrameId.isBlank()) return null
            val factory = TimeFrameViewModelFactory(fragment.requireContext(), serviceLocator, timeFrameId, timeFrame)
            // The id is assigned after every retrieval, including when the provider returns an
            // instance kept across a recreation, because delete reads only this field.
            return ViewModelProvider(fragment, factory).get(TimeFrameViewModel::class.java)
                .also { it.timeFrameId = timeFrameId }
        }
    }

    /**
     * The id of the edited time frame; null while creating one.
     */
    private var timeFrameId: String? = null

    /**
     * Days keep the order the use case emits them in; only the list screen's converter sorts them.
     */
    val weekDays: LiveData<List<WeekDayShortNameDisplayModel>> =
        Transformations.map(timeFrameStructureUseCase.daysOfWeekLiveData) { days -> days.map { WeekDayShortNameDisplayModel(it) } }

    /**
     * Start, end and isAllDay all map the same time slot source, so one new time slot updates all
     * three together.
     */
    val startTime: LiveData<TimeDisplayModel> =
        Transformations.map(timeFrameStructureUseCase.timeSlotLiveData) { TimeDisplayModel(it.startTime.toTimeString()) }

    val endTime: LiveData<TimeDisplayModel> =
        Transformations.map(timeFrameStructureUseCase.timeSlotLiveData) { TimeDisplayModel(it.endTime.toTimeString()) }

    val isAllDay: LiveData<Boolean> = Transformations.map(timeFrameStructureUseCase.timeSlotLiveData) { it.isAllDay() }

    val group: LiveData<TimeFrameGroup?> = timeFrameStructureUseCase.groupLiveData

    val areas: LiveData<List<TimeFrameArea>> = timeFrameStructureUseCase.areasLiveData

    /**
     * Areas are chosen inside the group, so they can be chosen only once a group is.
     */
    val isAreasEnabled: LiveData<Boolean> = Transformations.map(timeFrameStructureUseCase.groupLiveData) { it != null }

    /**
     * Read at call time rather than observed; it is null when no group is set, and otherwise is
     * marked selectable and selected.
     */
    val selectedGroup: Group?
        get() = timeFrameStructureUseCase.group?.let { Group(id = it.id, name = it.name, selectable = true, selected = true) }

    private val _isBlockingLoading = MutableLiveData(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

    /**
     * Wrapped in Event so an observer can act on each outcome once.
     */
    private val _viewEvent = MutableLiveData<Event<TimeFrameEvents>>()
    val viewEvent: LiveData<Event<TimeFrameEvents>> = _viewEvent

    private val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    /**
     * Catches whatever save or delete throws. The message may be null, and the loader is cleared
     * because the success path never reaches its own reset.
     */
    private val errorHandler = CoroutineExceptionHandler { _, t ->
        _errorEvent.postValue(Event(Error(t.message)))
        _isBlockingLoading.postValue(false)
    }

    /**
     * The whole current structure is converted and saved; TIME_FRAME_SAVED is posted only if save
     * returns without throwing.
     */
    fun save() = launchChange {
        timeFrameSaveUseCase.save(timeFrameStructureUseCase.toTimeFrameForEditing())
        TimeFrameEvents.TIME_FRAME_SAVED
    }

    fun delete() {
        // While creating, no id has been set, so delete returns without doing anything.
        val id = timeFrameId ?: return
        launchChange {
            timeFrameDeleteUseCase.delete(id)
            TimeFrameEvents.TIME_FRAME_DELETED
        }
    }

    /**
     * postValue is used throughout because the coroutine runs off the main thread. The loader is
     * raised before launching, so it shows before any work starts.
     */
    private fun launchChange(action: suspend () -> TimeFrameEvents) {
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            val event = action()
            // The loader is cleared before the event is posted, so the screen reacting to the
            // event no longer sees the blocking state.
            _isBlockingLoading.postValue(false)
            _viewEvent.postValue(Event(event))
        }
    }
}
