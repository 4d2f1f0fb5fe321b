/*
 * Holds the state of the engagement profiles list. The list and its loading, empty and error flags
 * derive from the use case's StateData LiveData, while the blocking loader flag and error events
 * are kept here. fetch reloads the profiles, and onEnabledClick enables or disables one while the
 * blocking loader shows. All work runs in IO coroutines whose uncaught failures go to
 * errorHandler. Fragments obtain it through create.
 */
package com.callador.momentum.engagement_management.list.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.list.model.EngagementProfile
import ch.callador.core.engagement_management.list.use_case.profiles.EngagementProfileUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.list.view_model.factory.EngagementProfilesViewModelFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's engagement profiles, each of which can be switched on or off.
 */
class EngagementProfilesViewModel(private val engagementProfileUseCase: EngagementProfileUseCase) : ViewModel() {

    companion object {
        fun create(fragment: Fragment, serviceLocator: ServiceLocator): EngagementProfilesViewModel {
            val factory = EngagementProfilesViewModelFactory(fragment.requireContext(), serviceLocator)
            // Returns the fragment's stored instance when there is one, so the factory runs only
            // on first creation.
            return ViewModelProvider(fragment, factory).get(EngagementProfilesViewModel::class.java)
        }
    }

    private val _profiles = engagementProfileUseCase.profilesStateLiveData()

    /**
     * Null data maps to an empty list.
     */
    val profiles: LiveData<List<EngagementProfile>> = Transformations.map(_profiles) { it.data ?: listOf() }

    val isLoading: LiveData<Boolean> = Transformations.map(_profiles) { it.status == StateData.StateDataStatus.LOADING }

    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_profiles) {
        // True only when a load succeeded with null or empty data.
        it.status == StateData.StateDataStatus.SUCCESS && it.data.isNullOrEmpty()
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(_profiles) { it.status == StateData.StateDataStatus.ERROR }

    private val _isBlockingLoading = MutableLiveData(false)
    val isBlockingLoading: LiveData<Boolean> = _isBlockingLoading

    private val _errorEvent = MutableLiveData<Event<Error>>()
    val errorEvent: LiveData<Event<Error>> = _errorEvent

    /**
     * Uses postValue because it runs on IO threads. A null or blank message gives a message-less
     * Error, which the screen shows as the generic dialog.
     */
    private val errorHandler = CoroutineExceptionHandler { _, t ->
        _errorEvent.postValue(Event(if (t.message.isNullOrBlank()) Error() else Error(t.message)))
        _isBlockingLoading.postValue(false)
    }

    fun fetch() {
        CoroutineScope(Dispatchers.IO + errorHandler).launch { engagementProfileUseCase.fetch() }
    }

    /**
     * A refused change shows its error and reloads the list, so the switch shows the server's state.
     */
    fun onEnabledClick(engagementProfile: EngagementProfile, enabled: Boolean) {
        // Posted before the launch so the loader shows at once.
        _isBlockingLoading.postValue(true)
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            try {
                if (enabled) engagementProfileUseCase.enable(engagementProfile)
                else engagementProfileUseCase.disable(engagementProfile)
                // Reached only if the change succeeded; on failure the catch leaves the loader
                // reset to errorHandler.
                _isBlockingLoading.postValue(false)
            } catch (exception: Exception) {
                // Called by hand because the exception is caught here and never reaches the
                // context's handler. It posts the error event and hides the loader; for example, a
                // disable that throws with message "Not allowed" shows that text in
                // ErrorAlertDialog.
                errorHandler.handleException(coroutineContext, exception)
                // If this fetch throws as well, the exception leaves the launch and errorHandler
                // handles it in the usual way.
                engagementProfileUseCase.fetch()
            }
        }
    }
}
