/*
 * Production implementation of ServiceLocatorDevice. Each getter constructs its use case directly,
 * and where one wraps a device helper such as BatteryImpl or DeviceLocationServiceImpl, a fresh
 * helper is built for it from the same Context. Nothing is cached in this object, so repeated
 * calls never return the same instance.
 */
package ch.callador.lib_device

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
import ch.callador.core.service_locator.ServiceLocatorDevice
import ch.callador.lib_device.background_data.use_case.DataBackgroundUsageNeedToBeHandledByOSVersionUseCaseImpl
import ch.callador.lib_device.background_data.use_case.DataBackgroundUsageRequestUseCaseImpl
import ch.callador.lib_device.background_data.use_case.DataBackgroundUsageStatusUseCaseImpl
import ch.callador.lib_device.battery.BatteryImpl
import ch.callador.lib_device.battery.use_case.PowerSaveModeUsageStatusUseCaseImpl
import ch.callador.lib_device.battery.use_case.UnrestrictedBatteryUsageRequestUseCaseImpl
import ch.callador.lib_device.battery.use_case.UnrestrictedBatteryUsageStatusUseCaseImpl
import ch.callador.lib_device.dnd.use_case.DeviceDndStatusUseCaseImpl
import ch.callador.lib_device.location_service.DeviceLocationServiceImpl
import ch.callador.lib_device.location_service.use_case.DeviceLocationServiceActivationUseCaseImpl
import ch.callador.lib_device.location_service.use_case.DeviceLocationServiceStatusUseCaseImpl
import ch.callador.lib_device.unused_app.UnusedAppSettingImpl
import ch.callador.lib_device.unused_app.use_case.UnusedAppSettingStatusUseCaseImpl

/**
 * Builds new use cases on every call; each reads the device service at the time it is asked.
 */
object ServiceLocatorDeviceProduction : ServiceLocatorDevice {

    /**
     * The do-not-disturb use case takes the Context itself rather than a helper object.
     */
    override fun getDeviceDndStatusUseCase(context: Context): DeviceDndStatusUseCase {
        return DeviceDndStatusUseCaseImpl(context)
    }

    override fun getDeviceLocationServiceStatusUseCase(context: Context): DeviceLocationServiceStatusUseCase {
        // Status and activation each wrap their own DeviceLocationServiceImpl, so the two use
        // cases share no instance.
        return DeviceLocationServiceStatusUseCaseImpl(DeviceLocationServiceImpl(context))
    }

    override fun getDeviceLocationServiceActivationUseCase(context: Context): DeviceLocationServiceActivationUseCase {
        return DeviceLocationServiceActivationUseCaseImpl(DeviceLocationServiceImpl(context))
    }

    override fun getUnrestrictedBatteryUsageStatus(context: Context): UnrestrictedBatteryUsageStatusUseCase {
        // Each of the three battery getters builds its own BatteryImpl from the given context.
        return UnrestrictedBatteryUsageStatusUseCaseImpl(BatteryImpl(context))
    }

    override fun getUnrestrictedBatteryRequestUseCase(context: Context): UnrestrictedBatteryUsageRequestUseCase {
        return UnrestrictedBatteryUsageRequestUseCaseImpl(BatteryImpl(context))
    }

    override fun getPowerSaveModeUsageStatus(context: Context): PowerSaveModeUsageStatusUseCase {
        return PowerSaveModeUsageStatusUseCaseImpl(BatteryImpl(context))
    }

    override fun getDataBackgroundUsageStatusUseCase(context: Context): DataBackgroundUsageStatusUseCase {
        // The returned use case keeps the context and looks up ConnectivityManager on each
        // isEnabled call. Below API 24 it returns true without that lookup.
        return DataBackgroundUsageStatusUseCaseImpl(context)
    }

    override fun getDataBackgroundUsageRequestUseCase(context: Context): DataBackgroundUsageRequestUseCase {
        // The settings screen is started from this context, and the package in its data Uri comes
        // from context.packageName, so the context must belong to this app.
        return DataBackgroundUsageRequestUseCaseImpl(context)
    }

    override fun getDataBackgroundUsageNeedToBeHandledByOSVersionUseCase(context: Context): DataBackgroundUsageNeedToBeHandledByOSVersionUseCase {
        // No context is needed, because isNeeded only compares Build.VERSION.SDK_INT with API 24.
        // For example, it returns false on API 23 and true on API 24.
        return DataBackgroundUsageNeedToBeHandledByOSVersionUseCaseImpl()
    }

    override fun getUnusedAppSettingStatusUseCase(context: Context): UnusedAppSettingStatusUseCase {
        // Built around an UnusedAppSettingImpl made from the same context.
        return UnusedAppSettingStatusUseCaseImpl(UnusedAppSettingImpl(context))
    }
}
