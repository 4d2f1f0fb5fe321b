package ch.callador.core.generic.device.battery.use_case

/**
 * Asks the user to exempt the app from battery optimizations. The outcome is not reported back.
 */
interface UnrestrictedBatteryUsageRequestUseCase {
    fun requestToUnrestrictBatteryUsage()
}
