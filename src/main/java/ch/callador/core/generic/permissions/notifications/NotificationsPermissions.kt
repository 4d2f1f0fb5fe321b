/*
 * Single query for whether the app may show notifications.
 */
package ch.callador.core.generic.permissions.notifications

interface NotificationsPermissions {
    fun isPermissionGranted(): Boolean
}
