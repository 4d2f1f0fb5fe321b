/*
 * Wraps the unrestricted battery usage status in a Validation unchanged. Because validation is a
 * getter, each read queries the status anew, so the result follows the current setting.
 */
package ch.callador.core.generic.validators.settings.device.battery

import ch.callador.core.generic.device.battery.use_case.UnrestrictedBatteryUsageStatusUseCase
import ch.callador.core.generic.validators.model.Validation
import ch.callador.core.generic.validators.model.Validator

class UnrestrictedBatteryUsageValidator(
    private val unrestrictedBatteryUsageStatusUseCase: UnrestrictedBatteryUsageStatusUseCase
) : Validator {

    /**
     * Valid while the app is exempt from battery optimizations.
     */
    override val validation: Validation
        get() = Validation(unrestrictedBatteryUsageStatusUseCase.isUnrestricted())
}
