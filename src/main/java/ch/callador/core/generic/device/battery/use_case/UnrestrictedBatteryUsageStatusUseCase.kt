/*
 * Single query for whether the app's battery usage is unrestricted.
 */
package ch.callador.core.generic.device.battery.use_case

interface UnrestrictedBatteryUsageStatusUseCase {
    fun isUnrestricted(): Boolean
}
