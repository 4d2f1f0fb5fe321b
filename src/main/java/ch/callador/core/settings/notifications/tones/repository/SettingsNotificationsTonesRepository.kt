/*
 * Declares storage for notification tone settings. For each of five notification kinds it offers
 * the selected tone name as a plain value and as observable LiveData, a setter, and a reset to
 * default. It also holds a mute-bypass flag and a do-not-disturb volume.
 */
package ch.callador.core.settings.notifications.tones.repository

import androidx.lifecycle.LiveData

interface SettingsNotificationsTonesRepository {

    // Intervention Creation
    fun getInterventionCreationTone(): String

    fun getInterventionCreationToneLiveData(): LiveData<String>

    fun setInterventionCreationTone(name: String)

    /**
     * Implementations choose the default tone; callers only request the reset.
     */
    fun setInterventionCreationToneDefault()

    // Intervention Update
    fun getInterventionUpdateTone(): String

    fun getInterventionUpdateToneLiveData(): LiveData<String>

    fun setInterventionUpdateTone(name: String)

    fun setInterventionUpdateToneDefault()

    // Intervention Cancel
    fun getInterventionCancelTone(): String

    fun getInterventionCancelToneLiveData(): LiveData<String>

    fun setInterventionCancelTone(name: String)

    fun setInterventionCancelToneDefault()

    // New News
    fun getNewNewsTone(): String

    fun getNewNewsToneLiveData(): LiveData<String>

    fun setNewNewsTone(name: String)

    fun setNewNewsToneDefault()

    // New Document
    fun getNewDocumentTone(): String

    fun getNewDocumentToneLiveData(): LiveData<String>

    fun setNewDocumentTone(name: String)

    fun setNewDocumentToneDefault()

    // canBypassMute
    fun canBypassMute(): Boolean

    fun canBypassMuteLiveData(): LiveData<Boolean>

    fun setBypassMute(bypassMute: Boolean)

    // dndVolume
    fun getDndVolume(): Int

    fun setDndVolume(volume: Int)
}
