package ch.callador.core.generic.device.battery.use_case

/**
 * Whether the device's power save mode is on.
 */
interface PowerSaveModeUsageStatusUseCase {
    fun isEnabled(): Boolean
}
