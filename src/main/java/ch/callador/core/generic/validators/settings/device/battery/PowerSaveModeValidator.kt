/*
 * Turns the power save mode status into a Validation by negating it, so the check passes only
 * while the device is not saving power. The status is re-read on every access.
 */
package ch.callador.core.generic.validators.settings.device.battery

import ch.callador.core.generic.device.battery.use_case.PowerSaveModeUsageStatusUseCase
import ch.callador.core.generic.validators.model.Validation
import ch.callador.core.generic.validators.model.Validator

class PowerSaveModeValidator(
    private val powerSaveModeUsageStatusUseCase: PowerSaveModeUsageStatusUseCase
) : Validator {

    /**
     * Valid while power save mode is off.
     */
    override val validation: Validation
        get() = Validation(!powerSaveModeUsageStatusUseCase.isEnabled())
}
