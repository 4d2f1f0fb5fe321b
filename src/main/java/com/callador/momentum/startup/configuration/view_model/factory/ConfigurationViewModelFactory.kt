/*
 * Builds ConfigurationViewModel with the configuration update use case taken from the service
 * locator.
 */
package com.callador.momentum.startup.configuration.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.startup.configuration.view_model.ConfigurationViewModel

class ConfigurationViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds a ConfigurationViewModel and casts it to the requested type.
        @Suppress("UNCHECKED_CAST")
        return ConfigurationViewModel(serviceLocator.getConfigurationUpdateUseCase(context)) as T
    }
}
