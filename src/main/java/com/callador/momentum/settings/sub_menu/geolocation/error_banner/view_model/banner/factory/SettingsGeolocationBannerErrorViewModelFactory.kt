/*
 * Builds the geolocation banner view model. Each use case and validator comes from the service
 * locator using the stored context, and the application comes from BootStrap.
 */
package com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.BootStrap
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.banner.SettingsGeolocationBannerErrorViewModel

class SettingsGeolocationBannerErrorViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted. Arguments are positional and all five validators share the
     * Validator type, so a swapped pair would still compile. The device-location and
     * data-background getters feed the service-status and restriction parameters.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingsGeolocationBannerErrorViewModel(
            BootStrap.instance(),
            serviceLocator.getIsUserAuthenticatedUseCase(context),
            serviceLocator.getUserContinuousGeolocationIsActiveUseCase(context),
            serviceLocator.getUserContinuousGeolocationStatusUseCase(context),
            serviceLocator.getConfigurationContinuousGeolocationEnabledUseCase(context),
            serviceLocator.getDeviceLocationStatusValidator(context),
            serviceLocator.getLocationPermissionsValidator(context),
            serviceLocator.getUnrestrictedBatteryUsageValidator(context),
            serviceLocator.getPowerSaveModeValidator(context),
            serviceLocator.getDataBackgroundUsageValidator(context)
        ) as T
    }
}
