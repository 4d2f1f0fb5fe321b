/*
 * Reports whether the device location service is on by returning the given DeviceLocationService's
 * answer at each call, with nothing cached.
 */
package ch.callador.lib_device.location_service.use_case

import ch.callador.core.generic.device.location_service.DeviceLocationService
import ch.callador.core.generic.device.location_service.use_case.DeviceLocationServiceStatusUseCase

class DeviceLocationServiceStatusUseCaseImpl(
    private val deviceLocationService: DeviceLocationService
) : DeviceLocationServiceStatusUseCase {

    override fun isEnabled(): Boolean = deviceLocationService.isEnabled()
}
