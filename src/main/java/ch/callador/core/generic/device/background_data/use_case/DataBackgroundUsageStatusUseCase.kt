package ch.callador.core.generic.device.background_data.use_case

/**
 * Whether the app may use mobile data in the background.
 */
interface DataBackgroundUsageStatusUseCase {
    fun isEnabled(): Boolean
}
