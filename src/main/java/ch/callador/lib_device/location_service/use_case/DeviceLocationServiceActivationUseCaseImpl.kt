/*
 * Asks for the device location service to be turned on by forwarding to the given
 * DeviceLocationService, without checking whether it already is.
 */
package ch.callador.lib_device.location_service.use_case

import ch.callador.core.generic.device.location_service.DeviceLocationService
import ch.callador.core.generic.device.location_service.use_case.DeviceLocationServiceActivationUseCase

class DeviceLocationServiceActivationUseCaseImpl(
    private val deviceLocationService: DeviceLocationService
) : DeviceLocationServiceActivationUseCase {

    override fun request() {
        deviceLocationService.requestActivation()
    }
}
