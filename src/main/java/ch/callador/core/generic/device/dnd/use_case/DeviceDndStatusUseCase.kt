package ch.callador.core.generic.device.dnd.use_case

/**
 * Whether the device's Do Not Disturb mode is on.
 */
interface DeviceDndStatusUseCase {
    fun isEnabled(): Boolean
}
