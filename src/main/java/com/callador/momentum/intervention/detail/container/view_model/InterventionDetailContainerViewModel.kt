package com.callador.momentum.intervention.detail.container.view_model

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.event.Event
import ch.callador.core.generic.live_data.StateData.StateDataStatus
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.detail.enums.InterventionDetailEventType
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.isActive
import ch.callador.core.intervention.detail.use_case.InterventionDetailUseCase
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.detail.container.enums.InterventionDetailTabType
import com.callador.momentum.intervention.detail.container.event.InterventionDetailEvent
import com.callador.momentum.intervention.detail.container.view_model.factory.InterventionDetailContainerViewModelFactory
import com.callador.momentum.intervention.detail.converter.toCurrentUserStatusDisplayModel
import com.callador.momentum.intervention.detail.converter.toMultipleNextUserStatusDisplayModel
import com.callador.momentum.intervention.detail.converter.toNextUserStatusButtonLabel
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the intervention detail page: loading, errors, its tabs, the user's current status and
 * the next-status button. A tap on that button either changes the status at once or asks the page
 * to open the mission creation or the advanced status selector.
 */
class InterventionDetailContainerViewModel(
    application: Application,
    private val interventionDetailUseCase: InterventionDetailUseCase,
    private val gpsService: GpsService
) : AndroidViewModel(application) {

    private val interventionState = interventionDetailUseCase.interventionStateLiveData()

    /**
     * Only a fetch asked by the user (fetchBy) shows the spinner and reports a failure; polling
     * stays silent.
     */
    private var showLoading = false

    private val _isBlockingLoading = MutableLiveData(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

    val isLoading: LiveData<Boolean> = Transformations.map(interventionState) {
        it.status == StateDataStatus.LOADING && showLoading
    }

    private val _errorEvent = MediatorLiveData<Event<Throwable?>>()
    val errorEvent: LiveData<Event<Throwable?>> = _errorEvent

    private val _viewEvent = MutableLiveData<Event<InterventionDetailEvent>>()
    val viewEvent: LiveData<Event<InterventionDetailEvent>> = _viewEvent

    /**
     * The last successfully loaded detail; loading and error states keep it.
     */
    private val intervention = MediatorLiveData<InterventionDetail>()

    /**
     * Mission information always, additional information only when the intervention has some.
     */
    val activeTabs: LiveData<List<InterventionDetailTabType>> = Transformations.map(intervention) {
        if (it.additionalInfo.isNullOrEmpty()) listOf(InterventionDetailTabType.MISSION_INFORMATION)
        else listOf(InterventionDetailTabType.MISSION_INFORMATION, InterventionDetailTabType.ADDITIONAL_INFO)
    }

    val currentUserStatus: LiveData<UserStatusDisplayModel?> = Transformations.map(intervention) {
        it.toCurrentUserStatusDisplayModel(getApplication())
    }

    /**
     * Null, and the button hidden, when no next status is offered.
     */
    val nextStatusButtonLabel: LiveData<String?> = Transformations.map(intervention) {
        it.toNextUserStatusButtonLabel()
    }

    private val statusChangeErrorHandler = CoroutineExceptionHandler { _, exception ->
        _isBlockingLoading.postValue(false)
        _errorEvent.postValue(Event(exception))
    }

    init {
        intervention.addSource(interventionState) { state ->
            if (state.status == StateDataStatus.SUCCESS) state.data?.let { intervention.postValue(it) }
        }
        _errorEvent.addSource(interventionState) { state ->
            if (state.status == StateDataStatus.ERROR && showLoading) _errorEvent.postValue(Event(state.error))
        }
    }

    fun fetchBy(interventionId: Int) {
        showLoading = true
        CoroutineScope(Dispatchers.IO).launch {
            interventionDetailUseCase.fetchBy(interventionId)
        }
    }

    fun fetchWithoutLoadingBy(interventionId: Int) {
        showLoading = false
        CoroutineScope(Dispatchers.IO).launch {
            interventionDetailUseCase.fetchBy(interventionId)
        }
    }

    /**
     * The next-status button: a single next status that creates the mission opens the mission
     * creation; several next statuses, or one that needs a transport, open the advanced selector;
     * any other single status is sent at once, after which location tracking starts.
     */
    fun onNextStatusClicked() {
        val detail = intervention.value ?: return
        if (!detail.status.isActive()) return
        val next = detail.userStatus?.next.orEmpty().filter { it.labelWhenNext.visible }
        when {
            next.isEmpty() -> Unit
            next.size == 1 && next[0].type == ResolverStatusTypeEnum.MISSION_CREATED ->
                _viewEvent.postValue(Event(InterventionDetailEvent(InterventionDetailEventType.OPEN_MISSION_CREATION, next[0])))
            next.size > 1 || next[0].transportRequired ->
                _viewEvent.postValue(
                    Event(
                        InterventionDetailEvent(
                            InterventionDetailEventType.OPEN_ADVANCED_NEXT_STATUS_CHOICE,
                            detail.toMultipleNextUserStatusDisplayModel(getApplication()).filter { it.isVisible }
                        )
                    )
                )
            else -> changeStatus(detail.id, next[0].id)
        }
    }

    private fun changeStatus(interventionId: Int, nextUserStatusId: Int) {
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO + statusChangeErrorHandler).launch {
            interventionDetailUseCase.changeUserStatus(
                interventionId = interventionId,
                nextUserStatusId = nextUserStatusId,
                transportType = null,
                gpsInfo = gpsService.locationAsGpsInfo
            )
            _isBlockingLoading.postValue(false)
            _viewEvent.postValue(Event(InterventionDetailEvent(InterventionDetailEventType.START_BACKGROUND_LOCATION_SERVICE)))
        }
    }

    companion object {
        /**
         * Scoped to the fragment; interventionId only counts when the instance is first created.
         */
        fun create(
            application: Application,
            fragment: Fragment,
            interventionId: Int,
            serviceLocator: ServiceLocator
        ): InterventionDetailContainerViewModel {
            val factory = InterventionDetailContainerViewModelFactory(
                application, fragment.requireContext(), interventionId, serviceLocator
            )
            return ViewModelProvider(fragment, factory).get(InterventionDetailContainerViewModel::class.java)
        }
    }
}
