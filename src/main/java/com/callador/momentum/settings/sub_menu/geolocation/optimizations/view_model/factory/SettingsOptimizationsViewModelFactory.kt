/*
 * Builds the geolocation optimizations settings view model for a ViewModelProvider. It reads each
 * validator and use case from the two service locators, using the context stored at construction.
 */
package com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.util.AppAutoStart
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.service_locator.ServiceLocatorDevice

import com.callador.momentum.settings.sub_menu.geolocation.optimizations.view_model.SettingsOptimizationsViewModel

class SettingsOptimizationsViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val serviceLocatorDevice: ServiceLocatorDevice
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every call returns a SettingsOptimizationsViewModel, whatever modelClass names, with an
        // unchecked cast to T. The device locator supplies the OS-version use case, and the main
        // locator supplies the three validators.
        return SettingsOptimizationsViewModel(
            context = context,
            dataBackgroundUsageNeedToBeHandledByOSVersionUseCase = serviceLocatorDevice.getDataBackgroundUsageNeedToBeHandledByOSVersionUseCase(context),
            dataBackgroundRestrictionValidator = serviceLocator.getDataBackgroundUsageValidator(context),
            unrestrictedBatteryUsageValidator = serviceLocator.getUnrestrictedBatteryUsageValidator(context),
            powerSaveModeValidator = serviceLocator.getPowerSaveModeValidator(context),
            appAutoStart = AppAutoStart
        ) as T
    }

}
