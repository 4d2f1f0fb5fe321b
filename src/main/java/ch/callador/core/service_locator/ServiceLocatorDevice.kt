/*
 * Declares the getters for every device status check and settings request the app uses:
 * do-not-disturb, location service, battery, background data and unused app settings. Each getter
 * hands back a use case built around the Context it is given, and ServiceLocatorDeviceProduction
 * builds a new object on every call.
 */
package ch.callador.core.service_locator

import android.content.Context
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageNeedToBeHandledByOSVersionUseCase
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageRequestUseCase
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageStatusUseCase
import ch.callador.core.generic.device.battery.use_case.PowerSaveModeUsageStatusUseCase
import ch.callador.core.generic.device.battery.use_case.UnrestrictedBatteryUsageRequestUseCase
import ch.callador.core.generic.device.battery.use_case.UnrestrictedBatteryUsageStatusUseCase
import ch.callador.core.generic.device.dnd.use_case.DeviceDndStatusUseCase
import ch.callador.core.generic.device.location_service.use_case.DeviceLocationServiceActivationUseCase
import ch.callador.core.generic.device.location_service.use_case.DeviceLocationServiceStatusUseCase
import ch.callador.core.generic.device.unused_app.use_case.UnusedAppSettingStatusUseCase

/**
 * Access point for the device statuses and the requests that change them.
 */
interface ServiceLocatorDevice {
    /**
     * Callers pass the Context at each call, so they should keep no use case from one call to use
     * with another context.
     */
    fun getDeviceDndStatusUseCase(context: Context): DeviceDndStatusUseCase

    /**
     * Reading the location service state and asking for its activation come from separate getters.
     */
    fun getDeviceLocationServiceStatusUseCase(context: Context): DeviceLocationServiceStatusUseCase
    fun getDeviceLocationServiceActivationUseCase(context: Context): DeviceLocationServiceActivationUseCase

    /**
     * The battery status, the battery request and the power save status are three separate use
     * cases.
     */
    fun getUnrestrictedBatteryUsageStatus(context: Context): UnrestrictedBatteryUsageStatusUseCase
    fun getUnrestrictedBatteryRequestUseCase(context: Context): UnrestrictedBatteryUsageRequestUseCase
    fun getPowerSaveModeUsageStatus(context: Context): PowerSaveModeUsageStatusUseCase

    fun getDataBackgroundUsageStatusUseCase(context: Context): DataBackgroundUsageStatusUseCase
    fun getDataBackgroundUsageRequestUseCase(context: Context): DataBackgroundUsageRequestUseCase
    /**
     * The Context is taken only so every getter has the same form; the production version answers
     * from the OS version alone.
     */
    fun getDataBackgroundUsageNeedToBeHandledByOSVersionUseCase(context: Context): DataBackgroundUsageNeedToBeHandledByOSVersionUseCase

    /**
     * The unused app setting has a status getter only, with no request counterpart.
     */
    fun getUnusedAppSettingStatusUseCase(context: Context): UnusedAppSettingStatusUseCase
}
