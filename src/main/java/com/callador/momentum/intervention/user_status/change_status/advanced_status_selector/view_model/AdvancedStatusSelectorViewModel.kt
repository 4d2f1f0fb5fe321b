/*
 * Holds the selection state for the advanced status picker, where the user chooses one of the
 * allowed next statuses and, when that status requires one, a transport. The fragment calls
 * selectStatus and selectTransport. Each call records the choice, posts it back through LiveData,
 * and then either recomputes the send-button and transport-list flags or emits SELECTION_COMPLETED
 * when no further input is needed. The list and transport sections are shown or hidden once, at
 * construction, from the shape of nextUserStatus. A list with a single entry is selected
 * automatically in init.
 */
package com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.event.Event
import ch.callador.core.intervention.transports.enums.TransportType

import com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.view_model.factory.AdvancedStatusSelectorViewModelFactory
import com.callador.momentum.intervention.user_status.change_status.multiple_status.enums.MultipleStatusEvents
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel

/**
 * The view model linked to the advanced status selector fragment
 * @param nextUserStatus The list of current status allowed to go on
 */
class AdvancedStatusSelectorViewModel(
    private val nextUserStatus: List<UserStatusDisplayModel>
) : ViewModel() {

    companion object {
        /**
         * Create the view model scoped to the given fragment
         * @return The AdvancedStatusSelectorViewModel instance
         */
        fun create(
            fragment: Fragment,
            nextUserStatus: List<UserStatusDisplayModel>
        ): AdvancedStatusSelectorViewModel {
            // The factory passes nextUserStatus to the constructor. Because ViewModelProvider
            // caches the instance per fragment, a later call with a different list returns the
            // existing view model and keeps its original list.
            val factory = AdvancedStatusSelectorViewModelFactory(
                nextUserStatus
            )
            return ViewModelProvider(
                fragment,
                factory
            ).get(AdvancedStatusSelectorViewModel::class.java)
        }
    }

    private var _selectedTransport: TransportType? = null
    private var _selectedUserStatus: UserStatusDisplayModel? = null

    private val _viewEvent = MutableLiveData<Event<MultipleStatusEvents>>()
    val viewEvent: LiveData<Event<MultipleStatusEvents>> = _viewEvent

    /**
     * Computed once at construction. For example, two allowed statuses give true, and one gives
     * false.
     */
    private val _showStatusList =
        MutableLiveData(hasMoreThanOneNextStatus())
    val showStatusList: LiveData<Boolean> = _showStatusList

    /**
     * True when any allowed status requires a transport, even if the eventually selected one does
     * not.
     */
    private val _showTransportsList =
        MutableLiveData(needTransportSelection())
    val showTransportsList: LiveData<Boolean> = _showTransportsList

    private val _transportsListEnabled =
        MutableLiveData(false)
    val transportsListEnabled: LiveData<Boolean> = _transportsListEnabled

    private val _isSendButtonEnabled =
        MutableLiveData(false)
    val isSendButtonEnabled: LiveData<Boolean> = _isSendButtonEnabled

    private val _selectedUserStatusLiveData =
        MutableLiveData<UserStatusDisplayModel>(null)
    val selectedUserStatusLiveData: LiveData<UserStatusDisplayModel> =
        _selectedUserStatusLiveData


    private val _selectedTransportLiveData = MutableLiveData<TransportType>(null)
    val selectedTransport: LiveData<TransportType> = _selectedTransportLiveData

    /**
     * Must stay below the LiveData fields, because selectStatus posts to them. Expects at least
     * one status, since index 0 is read when there is only one.
     */
    init {
        if (!hasMoreThanOneNextStatus())
            selectStatus(nextUserStatus[0])
    }


    /**
     * Clears any earlier transport when the new status needs none. If no allowed status needs a
     * transport, selecting completes at once. Otherwise the flags are recomputed and the user
     * confirms with the send button.
     */
    fun selectStatus(userStatus: UserStatusDisplayModel) {
        _selectedUserStatus = userStatus

        _selectedUserStatusLiveData.postValue(userStatus)

        if (!userStatus.transportRequired) {
            _selectedTransport = null
            _selectedTransportLiveData.postValue(null)
        }
        if (needTransportSelection()) {
            handleSendButtonEnabling()
            handleTransportSelectionEnabling()
        } else {
            _viewEvent.postValue(Event(MultipleStatusEvents.SELECTION_COMPLETED))
        }
    }

    /**
     * With a single allowed status, picking the transport finishes the selection. With several, it
     * only refreshes the send button.
     */
    fun selectTransport(transportType: TransportType) {
        _selectedTransport = transportType
        _selectedTransportLiveData.postValue(transportType)
        if (hasMoreThanOneNextStatus())
            handleSendButtonEnabling()
        else _viewEvent.postValue(Event(MultipleStatusEvents.SELECTION_COMPLETED))
    }

    /**
     * Enabled when the status needs no transport, or when it needs one and a transport is set. For
     * example, a transport-required status with no transport gives false.
     */
    private fun handleSendButtonEnabling() {
        _isSendButtonEnabled.postValue(
            if (hasSelectedAStatus() && !_selectedUserStatus!!.transportRequired)
                true
            else if (hasSelectedATransport())
                _selectedUserStatus!!.transportRequired && hasSelectedATransport()
            else false
        )
    }

    private fun handleTransportSelectionEnabling() {
        _transportsListEnabled.postValue(
            if (hasSelectedAStatus())
                _selectedUserStatus!!.transportRequired
            else false
        )
    }

    private fun hasSelectedAStatus(): Boolean {
        return _selectedUserStatus != null
    }

    private fun hasSelectedATransport(): Boolean {
        return _selectedTransport != null
    }

    /**
     * Falls back to the first allowed status when nothing has been selected yet.
     */
    val selectedStatusId: Int
        get() = if (_selectedUserStatus != null) _selectedUserStatus!!.id else nextUserStatus[0].id

    val selectedTransportType: TransportType?
        get() = _selectedTransport

    private fun hasMoreThanOneNextStatus(): Boolean {
        return nextUserStatus.size > 1
    }

    private fun needTransportSelection(): Boolean {
        return nextUserStatus.any { it.transportRequired }
    }
}
