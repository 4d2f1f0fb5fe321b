/*
 * Single query for whether the device location service is on.
 */
package ch.callador.core.generic.device.location_service.use_case

interface DeviceLocationServiceStatusUseCase {
    fun isEnabled(): Boolean
}
