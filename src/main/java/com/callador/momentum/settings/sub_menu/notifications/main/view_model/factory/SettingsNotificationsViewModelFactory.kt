/*
 * Builds SettingsNotificationsViewModel with the use cases from the service locator and with the
 * device's permission helpers, all bound to the application context.
 */
package com.callador.momentum.settings.sub_menu.notifications.main.view_model.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.lib_device.notifications.permissions.NotificationsPermissionsImpl
import ch.callador.lib_device.notifications.permissions.NotificationsPermissionsRequestImpl
import com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel

class SettingsNotificationsViewModelFactory(
    private val application: Application,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * Always builds a SettingsNotificationsViewModel and casts it to the requested type, which is
     * why the unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SettingsNotificationsViewModel(
            application,
            serviceLocator.getSettingsNotificationsUseCase(application),
            serviceLocator.getSettingsNotificationsTonesUseCase(application),
            NotificationsPermissionsImpl(application),
            NotificationsPermissionsRequestImpl()
        ) as T
}
