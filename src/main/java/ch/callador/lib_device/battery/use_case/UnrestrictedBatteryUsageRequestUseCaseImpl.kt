/*
 * Requests lifting the app's battery usage restrictions by forwarding the call to the given
 * Battery, without first checking the current status.
 */
package ch.callador.lib_device.battery.use_case

import ch.callador.core.generic.device.battery.Battery
import ch.callador.core.generic.device.battery.use_case.UnrestrictedBatteryUsageRequestUseCase

class UnrestrictedBatteryUsageRequestUseCaseImpl(
    private val battery: Battery
) : UnrestrictedBatteryUsageRequestUseCase {

    override fun requestToUnrestrictBatteryUsage() {
        battery.requestToUnrestrictBatteryUsage()
    }
}
