/*
 * Offers opening the notification settings or showing a permission popup tagged with requestCode.
 */
package ch.callador.core.generic.permissions.notifications

import android.app.Activity
import androidx.fragment.app.Fragment

interface NotificationsPermissionsRequest {
    fun openSettings(activity: Activity)
    fun showPermissionsPopup(fragment: Fragment, requestCode: Int)
}
