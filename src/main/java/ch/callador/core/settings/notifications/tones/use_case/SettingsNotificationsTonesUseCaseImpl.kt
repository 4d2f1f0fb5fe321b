/*
 * Maps each NotificationToneType to the matching per-kind method of
 * SettingsNotificationsTonesRepository, so callers pick a tone by enum value instead of choosing
 * among five method groups. Each of the four tone operations is a when over the enum, while the
 * mute-bypass and DND volume calls pass straight through. The class holds no state beyond the
 * repository reference, so every read and write reflects whatever the repository stores.
 */
package ch.callador.core.settings.notifications.tones.use_case

import androidx.lifecycle.LiveData

import ch.callador.core.settings.notifications.tones.enums.NotificationToneType
import ch.callador.core.settings.notifications.tones.repository.SettingsNotificationsTonesRepository

class SettingsNotificationsTonesUseCaseImpl(private val settingsNotificationsTonesRepository: SettingsNotificationsTonesRepository) : SettingsNotificationsTonesUseCase {

    override fun getTone(toneType: NotificationToneType): String {
        // Because this when is an expression over an enum, adding a NotificationToneType without a
        // branch here fails compilation, which keeps the mappings in step with the enum.
        return when (toneType) {
            NotificationToneType.INTERVENTION_CREATE -> settingsNotificationsTonesRepository.getInterventionCreationTone()
            NotificationToneType.INTERVENTION_UPDATE -> settingsNotificationsTonesRepository.getInterventionUpdateTone()
            NotificationToneType.INTERVENTION_CANCEL -> settingsNotificationsTonesRepository.getInterventionCancelTone()
            NotificationToneType.NEW_NEWS -> settingsNotificationsTonesRepository.getNewNewsTone()
            NotificationToneType.NEW_DOCUMENT -> settingsNotificationsTonesRepository.getNewDocumentTone()
        }
    }

    /**
     * Returns the repository's own LiveData for that kind; for example, NEW_NEWS yields
     * getNewNewsToneLiveData, so an observer follows whatever that stream emits.
     */
    override fun getToneLiveData(toneType: NotificationToneType): LiveData<String> {
        return when (toneType) {
            NotificationToneType.INTERVENTION_CREATE -> settingsNotificationsTonesRepository.getInterventionCreationToneLiveData()
            NotificationToneType.INTERVENTION_UPDATE -> settingsNotificationsTonesRepository.getInterventionUpdateToneLiveData()
            NotificationToneType.INTERVENTION_CANCEL -> settingsNotificationsTonesRepository.getInterventionCancelToneLiveData()
            NotificationToneType.NEW_NEWS -> settingsNotificationsTonesRepository.getNewNewsToneLiveData()
            NotificationToneType.NEW_DOCUMENT -> settingsNotificationsTonesRepository.getNewDocumentToneLiveData()
        }
    }

    override fun setTone(toneType: NotificationToneType, name: String) {
        // The name is passed through unchanged, and any checking of it is left to the repository.
        when (toneType) {
            NotificationToneType.INTERVENTION_CREATE -> settingsNotificationsTonesRepository.setInterventionCreationTone(name)
            NotificationToneType.INTERVENTION_UPDATE -> settingsNotificationsTonesRepository.setInterventionUpdateTone(name)
            NotificationToneType.INTERVENTION_CANCEL -> settingsNotificationsTonesRepository.setInterventionCancelTone(name)
            NotificationToneType.NEW_NEWS -> settingsNotificationsTonesRepository.setNewNewsTone(name)
            NotificationToneType.NEW_DOCUMENT -> settingsNotificationsTonesRepository.setNewDocumentTone(name)
        }
    }

    override fun setToneDefault(toneType: NotificationToneType) {
        // The reset goes to the repository's per-kind default method, so the default value itself
        // lives there and not here.
        when (toneType) {
            NotificationToneType.INTERVENTION_CREATE -> settingsNotificationsTonesRepository.setInterventionCreationToneDefault()
            NotificationToneType.INTERVENTION_UPDATE -> settingsNotificationsTonesRepository.setInterventionUpdateToneDefault()
            NotificationToneType.INTERVENTION_CANCEL -> settingsNotificationsTonesRepository.setInterventionCancelToneDefault()
            NotificationToneType.NEW_NEWS -> settingsNotificationsTonesRepository.setNewNewsToneDefault()
            NotificationToneType.NEW_DOCUMENT -> settingsNotificationsTonesRepository.setNewDocumentToneDefault()
        }
    }

    override fun canBypassMute(): Boolean {
        return settingsNotificationsTonesRepository.canBypassMute()
    }

    override fun canBypassMuteLiveData(): LiveData<Boolean> {
        return settingsNotificationsTonesRepository.canBypassMuteLiveData()
    }

    /**
     * Returning a Unit call just returns Unit; the method only forwards the flag.
     */
    override fun setBypassMute(bypassMute: Boolean) {
        return settingsNotificationsTonesRepository.setBypassMute(bypassMute)
    }

    override fun getDndVolume(): Int {
        return settingsNotificationsTonesRepository.getDndVolume()
    }

    /**
     * The volume is forwarded as given, with no range check at this layer.
     */
    override fun setDndVolume(volume: Int) {
        return settingsNotificationsTonesRepository.setDndVolume(volume)
    }
}
