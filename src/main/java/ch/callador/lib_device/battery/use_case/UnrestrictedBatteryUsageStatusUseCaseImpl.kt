/*
 * Reports whether battery usage is unrestricted by returning the given Battery's answer as is,
 * with nothing cached.
 */
package ch.callador.lib_device.battery.use_case

import ch.callador.core.generic.device.battery.Battery
import ch.callador.core.generic.device.battery.use_case.UnrestrictedBatteryUsageStatusUseCase

class UnrestrictedBatteryUsageStatusUseCaseImpl(
    private val battery: Battery
) : UnrestrictedBatteryUsageStatusUseCase {

    override fun isUnrestricted(): Boolean = battery.isUsageUnrestricted()
}
