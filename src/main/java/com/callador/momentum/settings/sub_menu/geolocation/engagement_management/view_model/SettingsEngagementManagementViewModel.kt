/*
 * Backs the continuous-geolocation settings screen with LiveData read from the user profile,
 * authentication state, configuration and the last sent position. setIsContinuousGeolocationActive
 * writes the flag on an IO coroutine, then posts a one-shot view event. The fragment turns that
 * event into a start or stop of the location service. Any exception in that coroutine is caught by
 * the shared handler and posted as an error event instead.
 */
package com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged

import ch.callador.core.background_location.use_case.last_sent_position.observe.BackgroundLocationLastSentPositionDateObserveUseCase
import ch.callador.core.configuration.use_case.geolocation.ConfigurationContinuousGeolocationEnabledUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import ch.callador.core.user.profile.repository.UserProfileRepository

import com.callador.momentum.settings.main.view_model.events.SettingsEvents
import com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.factory.SettingsEngagementManagementViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsEngagementManagementViewModel(
    private val userProfileRepository: UserProfileRepository,
    isAuthenticatedRepository: IsAuthenticatedRepository,
    configurationContinuousGeolocationEnabledUseCase: ConfigurationContinuousGeolocationEnabledUseCase,
    backgroundLocationLastSentPositionDateObserveUseCase: BackgroundLocationLastSentPositionDateObserveUseCase) : ViewModel() {

    companion object {
        /**
         * The factory is used only when no instance exists yet for this fragment; otherwise the
         * stored view model is returned and the service locator passed here is not used.
         */
        fun create(fragment: Fragment, serviceLocator: ServiceLocator): SettingsEngagementManagementViewModel {
            val factory = SettingsEngagementManagementViewModelFactory(
                fragment.requireContext(),
                serviceLocator)
            return ViewModelProvider(fragment, factory).get(SettingsEngagementManagementViewModel::class.java)
        }
    }

    /**
     * Runs on the thread of the failing coroutine, hence postValue rather than setValue; the
     * throwable becomes the cause of a new Error.
     */
    private val genericErrorHandler = CoroutineExceptionHandler { _, throwable ->
        _errorEvent.postValue(Event(Error(throwable)))
    }

    // Error event
    internal val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    // View event
    private val _viewEvent = MutableLiveData<Event<SettingsEvents>>()
    /**
     * Filled with postValue from a background thread; if two posts land before the main thread
     * delivers them, observers see only the last one.
     */
    val viewEvent: LiveData<Event<SettingsEvents>> = _viewEvent

    /**
     * If continuous geolocation must be shown. The configuration and profile flags are re-read only
     * when authentication state emits, so a change to those flags alone does not update it.
     */
    val showContinuousGeolocation = Transformations.map(isAuthenticatedRepository.isAuthenticatedLiveData()) { isAuthenticated ->
        isAuthenticated && configurationContinuousGeolocationEnabledUseCase.isEnabled() && userProfileRepository.isContinuousGeolocationEnabled
    }.distinctUntilChanged()
    /**
     * distinctUntilChanged drops repeated equal values, so observers are not notified when the
     * source re-emits the value it already sent.
     */
    val showContinuousGeolocationCheckbox = userProfileRepository.isContinuousGeolocationEditableLiveData().distinctUntilChanged()
    val isContinuousGeolocationActive = userProfileRepository.isContinuousGeolocationActiveLiveData().distinctUntilChanged()
    val lastSentPositionTimeInMillis = backgroundLocationLastSentPositionDateObserveUseCase.getTimeInMillisAsLiveData().distinctUntilChanged()

    fun setIsContinuousGeolocationActive(value: Boolean) {
        // Each call launches on a new scope with the IO dispatcher, which keeps the repository
        // write off the main thread.
        CoroutineScope(Dispatchers.IO + genericErrorHandler).launch {
            // The event is posted only after this write returns. If the write throws, no event
            // goes out, so the service is neither started nor stopped. Example: value = true
            // stores true, then emits CONTINUOUS_GEOLOCATION_ACTIVATED.
            userProfileRepository.setIsContinuousGeolocationActive(value)
            if (value) {
                _viewEvent.postValue(Event(SettingsEvents.CONTINUOUS_GEOLOCATION_ACTIVATED))
            } else {
                _viewEvent.postValue(Event(SettingsEvents.CONTINUOUS_GEOLOCATION_DISABLED))
            }
        }
    }
}
