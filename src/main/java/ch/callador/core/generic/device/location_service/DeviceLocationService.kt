/*
 * Checks the device location service and asks the user to enable it.
 */
package ch.callador.core.generic.device.location_service

interface DeviceLocationService {
    fun isEnabled(): Boolean
    fun requestActivation()
}
