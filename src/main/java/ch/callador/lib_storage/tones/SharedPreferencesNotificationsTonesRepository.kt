/*
 * Stores the user's notification sound settings: a tone name for each of five events, whether
 * tones bypass mute, and the volume used during Do Not Disturb. Every tone follows one pattern of
 * get, LiveData, set and reset to default. The pattern is built on the private getTone, setTone,
 * removeTone and toneLiveData helpers, each bound to that tone's key.
 */
package ch.callador.lib_storage.tones

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import androidx.lifecycle.LiveData
import ch.callador.core.settings.notifications.tones.repository.SettingsNotificationsTonesRepository
import ch.callador.lib_storage.generic.live_data.SharedPreferencesLiveData

/**
 * A tone reset to default is removed from storage and then reads as an empty name, which the app
 * takes as the default tone.
 */
class SharedPreferencesNotificationsTonesRepository(private val context: Context) : SettingsNotificationsTonesRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "notifications_tones_shared_preferences"
        private const val KEY_INTERVENTION_CREATION_TONE = "intervention_creation_tone"
        private const val KEY_INTERVENTION_UPDATE_TONE = "intervention_update_tone"
        private const val KEY_INTERVENTION_CANCEL_TONE = "intervention_cancel_tone"
        private const val KEY_NEW_NEWS_TONE = "new_news_tone"
        private const val KEY_NEW_DOCUMENT_TONE = "new_document_tone"
        private const val KEY_BYPASS_MUTE = "bypass_mute"
        private const val KEY_DND_VOLUME = "dnd_volume"
        private const val NO_TONE = ""
    }

    /**
     * Must stay above the LiveData fields. They are created in declaration order, and each reads
     * these preferences for its first value.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * There is one LiveData per tone, each watching only its own key, so changing one tone does
     * not re-emit the others.
     */
    private val interventionCreationToneLiveData = toneLiveData(KEY_INTERVENTION_CREATION_TONE)
    private val interventionUpdateToneLiveData = toneLiveData(KEY_INTERVENTION_UPDATE_TONE)
    private val interventionCancelToneLiveData = toneLiveData(KEY_INTERVENTION_CANCEL_TONE)
    private val newNewsToneLiveData = toneLiveData(KEY_NEW_NEWS_TONE)
    private val newDocumentToneLiveData = toneLiveData(KEY_NEW_DOCUMENT_TONE)
    /**
     * Watches only the bypass key. The DND volume has no LiveData.
     */
    private val canBypassMuteLiveData = SharedPreferencesLiveData(sharedPreferences, setOf(KEY_BYPASS_MUTE)) { canBypassMute() }

    // Intervention Creation
    override fun getInterventionCreationTone(): String = getTone(KEY_INTERVENTION_CREATION_TONE)

    override fun getInterventionCreationToneLiveData(): LiveData<String> = interventionCreationToneLiveData

    /**
     * An empty name stored here reads the same as the default, though the key stays present.
     */
    override fun setInterventionCreationTone(name: String) = setTone(KEY_INTERVENTION_CREATION_TONE, name)

    /**
     * Removes the key, after which getTone and the LiveData give NO_TONE.
     */
    override fun setInterventionCreationToneDefault() = removeTone(KEY_INTERVENTION_CREATION_TONE)

    // Intervention Update
    override fun getInterventionUpdateTone(): String = getTone(KEY_INTERVENTION_UPDATE_TONE)

    override fun getInterventionUpdateToneLiveData(): LiveData<String> = interventionUpdateToneLiveData

    override fun setInterventionUpdateTone(name: String) = setTone(KEY_INTERVENTION_UPDATE_TONE, name)

    override fun setInterventionUpdateToneDefault() = removeTone(KEY_INTERVENTION_UPDATE_TONE)

    // Intervention Cancel
    override fun getInterventionCancelTone(): String = getTone(KEY_INTERVENTION_CANCEL_TONE)

    override fun getInterventionCancelToneLiveData(): LiveData<String> = interventionCancelToneLiveData

    override fun setInterventionCancelTone(name: String) = setTone(KEY_INTERVENTION_CANCEL_TONE, name)

    override fun setInterventionCancelToneDefault() = removeTone(KEY_INTERVENTION_CANCEL_TONE)

    // New News
    override fun getNewNewsTone(): String = getTone(KEY_NEW_NEWS_TONE)

    override fun getNewNewsToneLiveData(): LiveData<String> = newNewsToneLiveData

    override fun setNewNewsTone(name: String) = setTone(KEY_NEW_NEWS_TONE, name)

    override fun setNewNewsToneDefault() = removeTone(KEY_NEW_NEWS_TONE)

    // New Document
    override fun getNewDocumentTone(): String = getTone(KEY_NEW_DOCUMENT_TONE)

    override fun getNewDocumentToneLiveData(): LiveData<String> = newDocumentToneLiveData

    override fun setNewDocumentTone(name: String) = setTone(KEY_NEW_DOCUMENT_TONE, name)

    override fun setNewDocumentToneDefault() = removeTone(KEY_NEW_DOCUMENT_TONE)

    // canBypassMute
    /**
     * Off until the user turns it on.
     */
    override fun canBypassMute(): Boolean = sharedPreferences.getBoolean(KEY_BYPASS_MUTE, false)

    override fun canBypassMuteLiveData(): LiveData<Boolean> = canBypassMuteLiveData

    /**
     * Changes reach canBypassMuteLiveData through the preferences listener.
     */
    override fun setBypassMute(bypassMute: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_BYPASS_MUTE, bypassMute).apply()
    }

    // dndVolume
    /**
     * In alarm stream steps; until the user picks one, the alarm stream's maximum.
     */
    override fun getDndVolume(): Int {
        // A stored value wins even when it is 0. The 0 passed to getInt is never returned for a
        // missing key.
        if (sharedPreferences.contains(KEY_DND_VOLUME)) {
            return sharedPreferences.getInt(KEY_DND_VOLUME, 0)
        }
        // Without a stored value, the maximum is asked for on each call and never written. It
        // follows the device until setDndVolume is called.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
    }

    /**
     * Stored as given, with no check against the alarm stream's range.
     */
    override fun setDndVolume(volume: Int) {
        sharedPreferences.edit().putInt(KEY_DND_VOLUME, volume).apply()
    }

    /**
     * A missing key gives NO_TONE instead of null, so callers always get a String.
     */
    private fun getTone(key: String): String = sharedPreferences.getString(key, null) ?: NO_TONE

    private fun setTone(key: String, name: String) {
        sharedPreferences.edit().putString(key, name).apply()
    }

    private fun removeTone(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Each call makes a new LiveData that registers its own listener. It reads the tone once now,
     * and again each time that key changes.
     */
    private fun toneLiveData(key: String): LiveData<String> =
        SharedPreferencesLiveData(sharedPreferences, setOf(key)) { getTone(key) }
}
