package ch.callador.core.generic.device.background_data.use_case

/**
 * Asks the user to allow background data for the app. The outcome is not reported back.
 */
interface DataBackgroundUsageRequestUseCase {
    fun requestToEnable()
}
