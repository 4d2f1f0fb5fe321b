/*
 * Checks whether GPS location is switched on, and opens the system location settings so the user
 * can turn it on.
 */
package ch.callador.lib_device.location_service

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import ch.callador.core.generic.device.location_service.DeviceLocationService

class DeviceLocationServiceImpl(private val context: Context): DeviceLocationService {

    override fun isEnabled(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    override fun requestActivation() {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

}
