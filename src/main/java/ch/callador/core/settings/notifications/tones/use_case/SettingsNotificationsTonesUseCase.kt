package ch.callador.core.settings.notifications.tones.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.settings.notifications.tones.enums.NotificationToneType

/**
 * The tone of each notification kind, plus the settings shared by all of them: bypassing mute and
 * the volume used in do-not-disturb.
 */
interface SettingsNotificationsTonesUseCase {

    fun getTone(toneType: NotificationToneType): String

    fun getToneLiveData(toneType: NotificationToneType): LiveData<String>

    fun setTone(toneType: NotificationToneType, name: String)

    fun setToneDefault(toneType: NotificationToneType)

    fun canBypassMute(): Boolean

    fun canBypassMuteLiveData(): LiveData<Boolean>

    fun setBypassMute(bypassMute: Boolean)

    fun getDndVolume(): Int

    fun setDndVolume(volume: Int)
}
