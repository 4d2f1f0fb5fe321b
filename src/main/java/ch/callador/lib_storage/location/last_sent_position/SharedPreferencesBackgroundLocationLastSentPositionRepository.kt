/*
 * Records when a position was last sent, in milliseconds, and exposes that time as a LiveData that
 * updates on each save.
 */
package ch.callador.lib_storage.location.last_sent_position

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import ch.callador.core.background_location.repository.BackgroundLocationLastSentPositionRepository
import ch.callador.lib_storage.generic.live_data.SharedPreferencesLiveData

/**
 * The saving and the observing instances are different ones; the LiveData follows the stored
 * time whoever saves it.
 */
class SharedPreferencesBackgroundLocationLastSentPositionRepository(context: Context) :
    BackgroundLocationLastSentPositionRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "background_location_shared_preferences"
        private const val KEY_LAST_SENT_POSITION_TIME = "last_sent_position_time_in_millis"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Declared after sharedPreferences, which it reads at construction. Until a time is saved it
     * holds 0.
     */
    private val timeInMillisLiveData = SharedPreferencesLiveData(sharedPreferences, setOf(KEY_LAST_SENT_POSITION_TIME)) {
        sharedPreferences.getLong(KEY_LAST_SENT_POSITION_TIME, 0L)
    }

    /**
     * apply updates the preferences in memory at once, so the change listener fires and the
     * LiveData reads the new time.
     */
    override fun saveTimeInMillis(timeInMillis: Long) {
        sharedPreferences.edit().putLong(KEY_LAST_SENT_POSITION_TIME, timeInMillis).apply()
    }

    override fun getTimeInMillisAsLiveData(): LiveData<Long> = timeInMillisLiveData
}
