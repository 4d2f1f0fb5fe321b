/*
 * Fetches the app configuration on an IO coroutine and exposes its progress as LiveData plus
 * one-shot events. fetch sets loading and clears the error before the update starts. Success
 * clears loading and posts CONFIGURATION_UPDATED. Any exception from the update goes to
 * fetchErrorHandler instead, which sets the error state and posts CONFIGURATION_FAILED.
 */
package com.callador.momentum.startup.configuration.view_model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.configuration.use_case.update.ConfigurationUpdateUseCase
import ch.callador.core.generic.event.Event
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.startup.configuration.view_model.enums.ConfigurationEvents
import com.callador.momentum.startup.configuration.view_model.factory.ConfigurationViewModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Fetches the app configuration. While it loads the progress shows; a failure shows the error
 * layout (with the network message when the server could not be reached) until the next fetch.
 */
class ConfigurationViewModel(
    private val configurationUpdateUseCase: ConfigurationUpdateUseCase
) : ViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean> = _showError

    private val _showNetworkError = MutableLiveData(false)
    val showNetworkError: LiveData<Boolean> = _showNetworkError

    private val _viewEvent = MutableLiveData<Event<ConfigurationEvents>>()
    val viewEvent: LiveData<Event<ConfigurationEvents>> = _viewEvent

    /**
     * Catches any exception thrown by the update, so none of the success lines after it run.
     */
    private val fetchErrorHandler = CoroutineExceptionHandler { _, throwable ->
        _isLoading.postValue(false)
        // The network message shows only for an IOException. For example, a failed connection
        // gives network true and error true, while a parsing exception gives network false and
        // error true.
        _showNetworkError.postValue(throwable is IOException)
        _showError.postValue(true)
        _viewEvent.postValue(Event(ConfigurationEvents.CONFIGURATION_FAILED))
    }

    /**
     * Every value is posted with postValue, because the success path and the handler run off the
     * main thread.
     */
    fun fetch() {
        _isLoading.postValue(true)
        _showError.postValue(false)
        CoroutineScope(Dispatchers.IO + fetchErrorHandler).launch {
            // When this throws, the two lines below are skipped and the handler takes over.
            configurationUpdateUseCase.update()
            _isLoading.postValue(false)
            _viewEvent.postValue(Event(ConfigurationEvents.CONFIGURATION_UPDATED))
        }
    }

    companion object {
        /**
         * Scoped to the activity, so its fragments share one fetch state.
         */
        fun create(activity: FragmentActivity, serviceLocator: ServiceLocator): ConfigurationViewModel =
            ViewModelProvider(activity, ConfigurationViewModelFactory(activity, serviceLocator))
                .get(ConfigurationViewModel::class.java)
    }
}
