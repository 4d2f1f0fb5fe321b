package ch.callador.core.generic.permissions.location

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The result arrives in onRequestPermissionsResult of the activity or fragment under requestCode.
 */
interface LocationPermissionsRequest {
    fun requestForegroundLocationPermission(activity: Activity, requestCode: Int)
    fun requestForegroundLocationPermission(fragment: Fragment, requestCode: Int)
    fun requestBackgroundLocationPermission(activity: Activity, requestCode: Int)
    fun requestBackgroundLocationPermission(fragment: Fragment, requestCode: Int)
}
