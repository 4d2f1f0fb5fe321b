package ch.admin.geo.openswissmaps.networking

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Utilities for getting custom headers required.
 */
object RequestUtils {

    /**
     * Return the value for the Referer header for the HTTP request header.
     *
     * @param context android context to get package and application version
     * @return referer value
     */
    fun getDefaultReferer(context: Context): String {
        // If the package lookup fails, the error is only logged and the version field falls back
        // to "-".
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Fields are joined with ';': package name, version name or "-", then a fixed suffix, e.g.
        // "<package>;2.3;openswissmaps;1.2.0".
        return context.packageName + ';' +
                (if (packageInfo?.versionName != null) packageInfo.versionName else "-") +
                ";openswissmaps;1.2.0"
    }
}
