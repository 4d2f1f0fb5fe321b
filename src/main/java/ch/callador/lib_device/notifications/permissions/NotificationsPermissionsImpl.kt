/*
 * Reports whether the app may show notifications, using NotificationManagerCompat so the same
 * check works across Android versions.
 */
package ch.callador.lib_device.notifications.permissions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ch.callador.core.generic.permissions.notifications.NotificationsPermissions

class NotificationsPermissionsImpl(
    private val context: Context
) : NotificationsPermissions{
    override fun isPermissionGranted(): Boolean {
        val notificationCompat = NotificationManagerCompat.from(context)
        return notificationCompat.areNotificationsEnabled()
    }
}
