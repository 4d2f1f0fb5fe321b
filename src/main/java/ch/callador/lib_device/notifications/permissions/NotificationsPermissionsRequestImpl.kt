/*
 * Opens the notification settings or asks for the runtime notification permission. Settings open
 * the app's notification page on Android 8.0 and later, and the app details page on older
 * versions. The permission popup is shown only on Android 13 and later, where POST_NOTIFICATIONS
 * is a runtime permission.
 */
package ch.callador.lib_device.notifications.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import ch.callador.core.generic.permissions.notifications.NotificationsPermissionsRequest

class NotificationsPermissionsRequestImpl : NotificationsPermissionsRequest{

    override fun openSettings(activity: Activity) {
        openDeviceSettings(activity)
    }

    override fun showPermissionsPopup(fragment: Fragment, requestCode: Int) {
        // Below Android 13 nothing is requested, so no result callback arrives for this
        // requestCode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        showPermissionRequestPopup(fragment, requestCode)
    }

    private fun openDeviceSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationsSettings = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(notificationsSettings)
        } else {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null)))
        }
    }

    private fun showPermissionRequestPopup(fragment: Fragment, requestCode: Int) {
        // The result comes back in the fragment's onRequestPermissionsResult under the same
        // requestCode.
        fragment.requestPermissions(
            Array(1) { Manifest.permission.POST_NOTIFICATIONS },
            requestCode
        )
    }
}
