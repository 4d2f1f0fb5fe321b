/*
 * Reads the app's own version name and version code from the package manager. Every lookup goes
 * through one private helper, which picks the package-info call that suits the running API level.
 */
package ch.callador.core.generic.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object AppVersion {
    fun getVersionName(context: Context): String = context.packageManager.getPackageInfoCompat(context.packageName).versionName
    /**
     * From API 28 the long version code is read. Older releases widen the int versionCode to Long.
     */
    fun getVersionCode(context: Context): Long = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        true -> context.packageManager.getPackageInfoCompat(context.packageName).longVersionCode
        else -> context.packageManager.getPackageInfoCompat(context.packageName).versionCode.toLong()
    }

    private fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            }
            else -> getPackageInfo(packageName, flags)
        }
    }
}
