package ch.callador.core.generic.device.location_service.use_case

/**
 * Asks the user to turn the device location service on. The outcome is not reported back.
 */
interface DeviceLocationServiceActivationUseCase {
    fun request()
}
