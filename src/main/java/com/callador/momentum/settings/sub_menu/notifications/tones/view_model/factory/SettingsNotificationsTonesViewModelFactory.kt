/*
 * Builds the tones view model for ViewModelProvider, taking its use case from the service locator
 * with the application. modelClass is not read, and the result is always a
 * SettingsNotificationsTonesViewModel cast to T.
 */
package com.callador.momentum.settings.sub_menu.notifications.tones.view_model.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.settings.sub_menu.notifications.tones.view_model.SettingsNotificationsTonesViewModel

class SettingsNotificationsTonesViewModelFactory(
    private val application: Application,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SettingsNotificationsTonesViewModel(
            application,
            serviceLocator.getSettingsNotificationsTonesUseCase(application)
        ) as T
}
