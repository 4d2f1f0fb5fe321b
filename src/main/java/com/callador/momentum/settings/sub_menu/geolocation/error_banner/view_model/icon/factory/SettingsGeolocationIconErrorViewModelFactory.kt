package com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.icon.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.BootStrap
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.icon.SettingsGeolocationIconErrorViewModel

/**
 * Builds the geolocation error-icon view model with validators obtained from the service locator
 * for the given context.
 */
class SettingsGeolocationIconErrorViewModelFactory(
        private val context:Context,
        private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked: this factory only serves
        // SettingsGeolocationIconErrorViewModel, and asking it for any other class fails with a
        // ClassCastException once the result is used. The application comes from BootStrap
        // rather than the locator.
        return SettingsGeolocationIconErrorViewModel(
                application = BootStrap.instance(),
                isUserAuthenticatedUseCase = serviceLocator.getIsUserAuthenticatedUseCase(context),
                deviceLocationServiceStatusValidator = serviceLocator.getDeviceLocationStatusValidator(context),
                locationPermissionsValidator = serviceLocator.getLocationPermissionsValidator(context),
                unrestrictedBatteryUsageValidator = serviceLocator.getUnrestrictedBatteryUsageValidator(context),
                powerSaveModeValidator = serviceLocator.getPowerSaveModeValidator(context),
                dataBackgroundRestrictionValidator = serviceLocator.getDataBackgroundUsageValidator(context)) as T
    }
}
