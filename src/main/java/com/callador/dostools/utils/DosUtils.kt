package com.callador.dostools.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.UUID

object DosUtils {

    private const val PREFERENCES_NAME = "dos_utils_shared_preferences"
    private const val KEY_APP_UUID = "app_uuid"

    /**
     * The id of this installation: a random UUID made on the first call and kept in the app's
     * preferences, so every later call returns the same value.
     */
    fun getAppUUID(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_APP_UUID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_APP_UUID, it).apply()
        }
    }

    /**
     * Starts Google Maps' turn-by-turn navigation to the given coordinates. Returns false when
     * there is no activity or no app to handle it.
     */
    fun openGoogleNavigator(activity: Activity?, latitude: String, longitude: String): Boolean {
        activity ?: return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude"))
            .setPackage("com.google.android.apps.maps")
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
