/*
 * Builds the settings view model for the lifecycle library by asking the service locator for each
 * use case, using the context given at construction.
 */
package com.callador.momentum.settings.main.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.legacy.utils.network.NetworkUtils
import com.callador.momentum.settings.main.view_model.SettingsViewModel

class SettingsViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, the result is a SettingsViewModel, and the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Argument order must match the SettingsViewModel constructor; the logout use case is
        // requested with the flag true, and NetworkUtils is passed as an object instead of coming
        // from the locator.
        return SettingsViewModel(
            serviceLocator.getUserProfileFetchUseCase(context),
            serviceLocator.getUserProfilePicketUseCase(context),
            serviceLocator.getUserProfileEngagementManagementUseCase(context),
            serviceLocator.getUserProfileEscalationUseCase(context),
            serviceLocator.getLogoutUseCase(context, true),
            serviceLocator.getEngagementManagementGroupsAndAreasEnabledUseCase(context),
            serviceLocator.getEngagementManagementTimeFrameEnabledUseCase(context),
            serviceLocator.getEngagementManagementModuleEnabledUseCase(context),
            serviceLocator.getNotificationEscalationModuleEnabledUseCase(context),
            NetworkUtils
        ) as T
    }
}
