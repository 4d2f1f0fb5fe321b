package ch.callador.lib_device.background_data.use_case

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageRequestUseCase

class DataBackgroundUsageRequestUseCaseImpl(private val context: Context) : DataBackgroundUsageRequestUseCase {

    /**
     * Opens the app's unrestricted data setting (Data Saver allow list); the screen exists from
     * API 24, before which background data cannot be restricted per app. The user's choice is not
     * returned.
     */
    override fun requestToEnable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        Intent().apply {
            action = Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS
            data = Uri.parse("package:${context.packageName}")
            context.startActivity(this)
        }
    }
}
