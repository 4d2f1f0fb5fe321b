package ch.callador.lib_device.background_data.use_case

import android.os.Build
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageNeedToBeHandledByOSVersionUseCase

class DataBackgroundUsageNeedToBeHandledByOSVersionUseCaseImpl : DataBackgroundUsageNeedToBeHandledByOSVersionUseCase {

    /**
     * Data Saver, which restricts background data per app, exists from Android 7.0 (API 24).
     */
    override fun isNeeded(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
