package ch.callador.lib_device.background_data.use_case

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import ch.callador.core.generic.device.background_data.use_case.DataBackgroundUsageStatusUseCase

class DataBackgroundUsageStatusUseCaseImpl(private val context: Context) : DataBackgroundUsageStatusUseCase {

    /**
     * Background data is restricted only while Data Saver is on and the app is not on its
     * allow list. Before API 24 there is no such restriction.
     */
    override fun isEnabled(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return true
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }
}
