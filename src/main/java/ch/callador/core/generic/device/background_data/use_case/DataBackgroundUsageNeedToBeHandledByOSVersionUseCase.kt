package ch.callador.core.generic.device.background_data.use_case

/**
 * Whether the running OS version can restrict background data, so that its status matters.
 */
interface DataBackgroundUsageNeedToBeHandledByOSVersionUseCase {
    fun isNeeded(): Boolean
}
