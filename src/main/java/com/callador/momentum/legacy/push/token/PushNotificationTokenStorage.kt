/*
 * Keeps the push token in a private SharedPreferences file under a single key.
 */
package com.callador.momentum.legacy.push.token

import android.content.Context
import android.content.SharedPreferences

object PushNotificationTokenStorage {

    private const val SHARED_PREFERENCES_NAME = "firebase_shared_preferences"
    private const val KEY_TOKEN = "token"

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    fun get(context: Context): String? =
        getSharedPreferences(context).getString(KEY_TOKEN, "")

    fun save(context: Context, token: String) {
        val edit = getSharedPreferences(context).edit()
        edit.putString(KEY_TOKEN, token)
        // apply writes to disk asynchronously, but a get right after save already sees the new
        // value from the in-memory copy.
        edit.apply()
    }

    private fun getSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

}
