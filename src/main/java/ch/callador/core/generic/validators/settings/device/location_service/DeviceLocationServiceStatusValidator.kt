/*
 * Wraps the location service status in a Validation unchanged. Because validation is a getter,
 * each read queries the service anew, so turning location off fails the next check.
 */
package ch.callador.core.generic.validators.settings.device.location_service

import ch.callador.core.generic.device.location_service.use_case.DeviceLocationServiceStatusUseCase
import ch.callador.core.generic.validators.model.Validation
import ch.callador.core.generic.validators.model.Validator

class DeviceLocationServiceStatusValidator(
    private val deviceLocationServiceStatusUseCase: DeviceLocationServiceStatusUseCase
) : Validator {

    /**
     * Valid while the device location service is on.
     */
    override val validation: Validation
        get() = Validation(deviceLocationServiceStatusUseCase.isEnabled())
}
