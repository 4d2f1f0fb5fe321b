/*
 * Checks background data usage only on OS versions that need it to be handled, and passes
 * everywhere else. The validation getter runs both use cases again on every read, so its result
 * follows the current device state.
 */
package ch.callador.core.generic.validators.settings.device.background_data

import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageNeedToBeHandledByOSVersionUseCase
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageStatusUseCase
import ch.callador.core.generic.validators.model.Validation
import ch.callador.core.generic.validators.model.Validator

class DataBackgroundUsageValidator (
    private val dataBackgroundUsageNeedToBeHandledByOSVersionUseCase: DataBackgroundUsageNeedToBeHandledByOSVersionUseCase,
    private val dataBackgroundUsageStatusUseCase: DataBackgroundUsageStatusUseCase
) : Validator {

    override val validation: Validation
        get() = if(dataBackgroundUsageNeedToBeHandledByOSVersionUseCase.isNeeded())
            /**
             * On OS versions that need handling, the check passes only while background data usage
             * is enabled.
             */
            Validation(dataBackgroundUsageStatusUseCase.isEnabled())
        else
            Validation(true)
}
