package ch.callador.lib_device.battery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import ch.callador.core.generic.device.battery.Battery
import java.util.Locale

class BatteryImpl(private val context: Context) : Battery {
    override fun isUsageUnrestricted(): Boolean {
        val powerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager

        /**
         *  `isIgnoringBatteryOptimizations` returns true if app is whitelisted.
         */
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Opens the system prompt for this package. The user's choice is not returned, so callers must
     * re-check isUsageUnrestricted.
     */
    override fun requestToUnrestrictBatteryUsage() {
        Intent().apply {
            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            data = Uri.parse("package:${context.packageName}")
            context.startActivity(this)
        }
    }

    override fun isPowerSaveOn(): Boolean {
        // Try checking the vendor settings first, and fall back to PowerManager
        // if none of them is present.
        val value: Boolean? = isPowerSaveModeCompat()
        if (value != null) {
            return value
        }
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }

    /**
     * Returns whether power-save mode is on, based on vendor-specific system settings.
     *
     * @return  true if one of the settings in POWER_SAVE_MODE_SETTING_NAMES is present and
     *          matches the value in POWER_SAVE_MODE_VALUES for the device manufacturer
     *          false if such a setting is present but does not match
     *          null if none of the settings is present
     */
    private fun isPowerSaveModeCompat(): Boolean? {
        // Order matters: the first setting that is present decides the result, and later names are
        // not read.
        for (settingsName in POWER_SAVE_MODE_SETTING_NAMES) {
            val powerSaveStatus =
                Settings.System.getInt(context.contentResolver, settingsName, -1)

            // -1 is the default returned for an absent setting, so it marks "not present" rather
            // than a real status.
            if (powerSaveStatus != -1) {
                // A manufacturer not in the map yields false, not null, so PowerManager is not
                // consulted. For example, a value of 1 means on for XIAOMI and 4 means on for
                // HUAWEI.
                return POWER_SAVE_MODE_VALUES[Build.MANUFACTURER.uppercase(Locale.getDefault())]?.equals(
                    powerSaveStatus
                ) ?: false
            }
        }
        return null
    }

    companion object {
        private val POWER_SAVE_MODE_VALUES =
            mapOf("HUAWEI" to 4, "XIAOMI" to 1)
        private val POWER_SAVE_MODE_SETTING_NAMES =
            arrayOf("SmartModeStatus", "POWER_SAVE_MODE_OPEN")
    }
}
