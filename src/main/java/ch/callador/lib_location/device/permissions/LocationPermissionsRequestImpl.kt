/*
 * Asks the system for location permissions from either an Activity or a Fragment. Each host has
 * its own overload, so the result reaches that host's permission callback under the given request
 * code. Foreground requests ask for fine location only. Background requests depend on the Android
 * version: on R and later background location is requested alone, on Q it is requested together
 * with fine location, and below Q the foreground request is used, since background location is not
 * a separate permission there.
 */
package ch.callador.lib_location.device.permissions

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import ch.callador.core.generic.permissions.location.LocationPermissionsRequest

class LocationPermissionsRequestImpl : LocationPermissionsRequest {

    override fun requestForegroundLocationPermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCode
        )
    }

    override fun requestForegroundLocationPermission(fragment: Fragment, requestCode: Int) {
        // Fragment.requestPermissions delivers the result to the fragment's
        // onRequestPermissionsResult rather than to the activity's.
        fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
    }

    override fun requestBackgroundLocationPermission(activity: Activity, requestCode: Int) {
        when {
            // On R and later background location is requested by itself, which assumes foreground
            // access was granted earlier.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                activity.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    requestCode
                )
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    ),
                    requestCode
                )
            }
            else -> {
                requestForegroundLocationPermission(activity, requestCode)
            }
        }
    }

    override fun requestBackgroundLocationPermission(fragment: Fragment, requestCode: Int) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    requestCode
                )
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    ),
                    requestCode
                )
            }
            else -> {
                requestForegroundLocationPermission(fragment, requestCode)
            }
        }
    }

}
