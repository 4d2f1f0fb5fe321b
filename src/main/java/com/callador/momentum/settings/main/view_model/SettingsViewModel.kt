/*
 * Backs the settings screen by exposing the user's picket, engagement management and escalation
 * states as LiveData from the profile use cases, alongside module and feature flags read once at
 * construction. The three status-change methods each launch the matching turn-on or turn-off call
 * on the IO dispatcher, and any exception from those calls is posted to errorEvent wrapped in an
 * Event. Instances are obtained through create, which routes construction through
 * SettingsViewModelFactory and the fragment's ViewModelProvider.
 */
package com.callador.momentum.settings.main.view_model

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged

import ch.callador.core.engagement_management.list.use_case.groups.EngagementManagementGroupsAndAreasEnabledUseCase
import ch.callador.core.engagement_management.list.use_case.timeframe.EngagementManagementTimeFrameEnabledUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.settings.engagement_management.use_case.EngagementManagementModuleEnabledUseCase
import ch.callador.core.settings.notifications.escalation.use_case.NotificationEscalationModuleEnabledUseCase
import ch.callador.core.user.engagement_management.use_case.UserProfileEngagementManagementUseCase
import ch.callador.core.user.escalation.use_case.UserProfileEscalationUseCase
import ch.callador.core.user.logout.use_case.LogoutUseCase
import ch.callador.core.user.picket.use_case.UserProfilePicketUseCase
import ch.callador.core.user.profile.use_case.UserProfileFetchUseCase

import com.callador.momentum.legacy.utils.network.NetworkUtils
import com.callador.momentum.settings.main.view_model.factory.SettingsViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val userProfileFetchUseCase: UserProfileFetchUseCase,
    internal val userProfilePicketUseCase: UserProfilePicketUseCase,
    internal val userProfileEngagementManagementUseCase: UserProfileEngagementManagementUseCase,
    internal val userProfileEscalationUseCase: UserProfileEscalationUseCase,
    private val logoutUseCase: LogoutUseCase,
    engagementManagementGroupsAndAreasEnabledUseCase: EngagementManagementGroupsAndAreasEnabledUseCase,
    engagementManagementTimeFrameEnabledUseCase: EngagementManagementTimeFrameEnabledUseCase,
    engagementManagementModuleEnabledUseCase: EngagementManagementModuleEnabledUseCase,
    notificationEscalationModuleEnabledUseCase: NotificationEscalationModuleEnabledUseCase,
    private val networkUtils: NetworkUtils
) : ViewModel() {

    // Reports failures of the status-change coroutines as error events
    private val genericErrorHandler = CoroutineExceptionHandler { _, exception ->
        _errorEvent.postValue(Event(Error(exception)))
    }

    /**
     * Written only with postValue, because the error handler runs on an IO thread and postValue
     * hands the value to the main thread; the Event wrapper lets the UI tell whether an error has
     * already been handled.
     */
    internal val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    /**
     * distinctUntilChanged forwards a value only when it differs from the last one, so a source
     * emitting true, true, false reaches observers as true, false, and a switch is not re-bound to
     * a value it already shows.
     */
    val isPicket: LiveData<Boolean> =
        userProfilePicketUseCase.isPicketLiveData().distinctUntilChanged()

    val isEngagementManagementActive: LiveData<Boolean> =
        userProfileEngagementManagementUseCase.isEngagementManagementActiveLiveData()
            .distinctUntilChanged()

    val isEscalationActive: LiveData<Boolean> =
        userProfileEscalationUseCase.isEscalationActiveLiveData().distinctUntilChanged()

    /**
     * These four flags are read once when the view model is built, so a later change in the
     * underlying use case is not seen until a new instance is created.
     */
    val isGroupsAndAreasEnabled: Boolean = engagementManagementGroupsAndAreasEnabledUseCase.isGroupsAndAreasEnabled()

    val isTimeFrameEnabled: Boolean = engagementManagementTimeFrameEnabledUseCase.isTimeFrameEnabled()

    val isEngagementManagementModuleEnabled: Boolean = engagementManagementModuleEnabledUseCase.isEnabled()

    val isNotificationEscalationEnabled: Boolean = notificationEscalationModuleEnabledUseCase.isEnabled()

    companion object {
        // ViewModelProvider keyed on the fragment returns the instance already stored for that
        // fragment if there is one, so the factory builds a new view model only on the first call;
        // requireContext throws if the fragment is not attached.
        fun create(fragment: Fragment, serviceLocator: ServiceLocator): SettingsViewModel {
            val context = fragment.requireContext()
            return ViewModelProvider(
                fragment,
                SettingsViewModelFactory(context, serviceLocator)
            ).get(SettingsViewModel::class.java)
        }
    }

    /**
     * Returns immediately; the fetch runs on the IO dispatcher and its outcome is not reported
     * back through this method.
     */
    fun fetch() {
        CoroutineScope(Dispatchers.IO).launch {
            userProfileFetchUseCase.fetch()
        }
    }

    /**
     * true maps to turnOnPicket and false to turnOffPicket; an exception thrown by either reaches
     * genericErrorHandler and surfaces as an errorEvent.
     */
    fun picketStatusChanged(enabled: Boolean) {
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            when (enabled) {
                true -> userProfilePicketUseCase.turnOnPicket()
                false -> userProfilePicketUseCase.turnOffPicket()
            }
        }
    }

    /**
     * Same pattern as picketStatusChanged, applied to engagement management.
     */
    fun engagementManagementStatusChanged(enabled: Boolean) {
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            when (enabled) {
                true -> userProfileEngagementManagementUseCase.turnOnEngagementManagement()
                false -> userProfileEngagementManagementUseCase.turnOffEngagementManagement()
            }
        }
    }

    /**
     * Same pattern as picketStatusChanged, applied to escalation.
     */
    fun escalationStatusChanged(enabled: Boolean) {
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            when (enabled) {
                true -> userProfileEscalationUseCase.turnOnEscalation()
                false -> userProfileEscalationUseCase.turnOffEscalation()
            }
        }
    }

    /**
     * Logout runs only when networkUtils reports a connection; otherwise the call returns without
     * logging out and without posting any error event.
     */
    fun logout(context: Context) {
        if (networkUtils.isNetworkAvailable(context))
            logoutUseCase.logout()
    }
}
