package com.callador.momentum.startup.on_boarding.initial_setup.shared_preferences

import android.content.Context

/**
 * Remembers that the first-run initial setup was gone through, so it is shown only once.
 */
object InitialSetupSharedPreferences {

    private const val SHARED_PREFERENCES_NAME = "initial_setup_shared_preferences"
    private const val COMPLETED_KEY = "initial_setup_completed"

    private fun preferences(context: Context) =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isCompleted(context: Context): Boolean = preferences(context).getBoolean(COMPLETED_KEY, false)

    fun setCompleted(context: Context) {
        preferences(context).edit().putBoolean(COMPLETED_KEY, true).apply()
    }
}
