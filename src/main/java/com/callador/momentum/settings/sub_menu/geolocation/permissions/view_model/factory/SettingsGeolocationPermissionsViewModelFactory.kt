/*
 * Builds the settings geolocation view model by fetching each dependency from one of two service
 * locators, passing the application to every getter.
 */
package com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.service_locator.ServiceLocatorLocation

import com.callador.momentum.settings.sub_menu.geolocation.permissions.view_model.SettingsGeolocationPermissionsViewModel

internal class SettingsGeolocationPermissionsViewModelFactory(
    private val application: Application,
    private val serviceLocator: ServiceLocator,
    private val serviceLocatorLocation: ServiceLocatorLocation
) : ViewModelProvider.Factory {

    /**
     * `modelClass` is ignored. The same view model type is always built and cast unchecked to `T`,
     * so this factory is suitable only for requests for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingsGeolocationPermissionsViewModel(
            application = application,
            configurationContinuousGeolocationEnabledUseCase = serviceLocator.getConfigurationContinuousGeolocationEnabledUseCase(
                application
            ),
            userContinuousGeolocationStatusUseCase = serviceLocator.getUserContinuousGeolocationStatusUseCase(
                application
            ),
            deviceLocationServiceStatusValidator = serviceLocator.getDeviceLocationStatusValidator(
                application
            ),
            locationPermissions = serviceLocatorLocation.getLocationPermissions(application),
            locationPermissionsValidator = serviceLocator.getLocationPermissionsValidator(application)
        ) as T
    }
}
