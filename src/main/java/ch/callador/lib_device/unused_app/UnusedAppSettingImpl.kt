/*
 * Reports whether Android may auto-revoke this app's permissions when it goes unused, and opens
 * the system screen where the user can turn that off.
 */
package ch.callador.lib_device.unused_app

import android.content.Context
import android.os.Build
import androidx.core.content.IntentCompat
import ch.callador.core.generic.device.unused_app.UnusedAppSetting

class UnusedAppSettingImpl(private val context: Context) : UnusedAppSetting {

    /**
     * Defined as the negation of isAutoRevokeDisabled, so the two methods always agree.
     */
    override fun isAutoRevokeEnabled() = isAutoRevokeDisabled().not()

    override fun isAutoRevokeDisabled() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.isAutoRevokeWhitelisted
        } else {
            true // It is disabled for any Android V < 30
        }

    override fun requestToDisableAutoRevoke() {
        val intent = IntentCompat.createManageUnusedAppRestrictionsIntent(context, context.packageName)
        context.startActivity(intent)
    }
}
