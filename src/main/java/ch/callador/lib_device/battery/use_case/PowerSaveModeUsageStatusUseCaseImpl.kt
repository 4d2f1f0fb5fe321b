/*
 * Reports whether power save mode is on by passing the question straight to the given Battery.
 */
package ch.callador.lib_device.battery.use_case

import ch.callador.core.generic.device.battery.Battery
import ch.callador.core.generic.device.battery.use_case.PowerSaveModeUsageStatusUseCase

class PowerSaveModeUsageStatusUseCaseImpl(
    private val battery: Battery
) : PowerSaveModeUsageStatusUseCase {

    override fun isEnabled(): Boolean = battery.isPowerSaveOn()
}
