/*
 * Checks location permissions against the app's current grants through ContextCompat, read anew at
 * each call. Each positive check comes down to isGranted on a manifest permission. The negated and
 * combined checks are built from the two positive ones, so changing a positive check changes them
 * all.
 */
package ch.callador.lib_location.device.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import ch.callador.core.generic.permissions.location.LocationPermissions

class LocationPermissionsImpl(private val context: Context) : LocationPermissions {

    /**
     * Fine location, the one LocationPermissionsRequestImpl asks for.
     */
    override fun isForegroundLocationPermissionGranted(): Boolean =
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun isForegroundLocationPermissionNotGranted(): Boolean =
        !isForegroundLocationPermissionGranted()

    /**
     * Below API 29 there is no separate background permission, so foreground location covers it.
     */
    override fun isBackgroundLocationPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            isForegroundLocationPermissionGranted()
        }

    override fun isBackgroundLocationPermissionNotGranted(): Boolean =
        !isBackgroundLocationPermissionGranted()

    /**
     * True only when neither is granted. On API 29 or higher with fine location granted but
     * background denied, this is false. Below API 29 it equals the foreground check alone.
     */
    override fun isLocationPermissionNotGranted(): Boolean =
        isForegroundLocationPermissionNotGranted() && isBackgroundLocationPermissionNotGranted()

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
