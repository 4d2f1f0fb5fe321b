package ch.callador.lib_storage.generic.live_data

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * Holds the value read from the preferences and reads it again whenever one of keys changes,
 * whichever repository instance wrote it. Preferences listeners are called on the main thread.
 */
class SharedPreferencesLiveData<T>(
    sharedPreferences: SharedPreferences,
    private val keys: Set<String>,
    private val read: () -> T
) : LiveData<T>(read()) {

    /**
     * Held here because the preferences keep their listeners only weakly. A null key means the
     * preferences were cleared.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == null || key in keys) value = read()
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }
}
