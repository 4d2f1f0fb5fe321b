/*
 * Previews notification tones and saves the chosen tone for each NotificationToneType through the
 * use case. At most one MediaPlayer is held in mediaPlayer. Every path that starts or ends a
 * preview calls stopSound first, so a new tone replaces the previous one, and pausing or clearing
 * releases the player. Instances come from the companion create, which builds them through the
 * factory scoped to the given fragment.
 */
package com.callador.momentum.settings.sub_menu.notifications.tones.view_model

import android.app.Application
import android.media.MediaPlayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.settings.notifications.tones.enums.NotificationToneType
import ch.callador.core.settings.notifications.tones.use_case.SettingsNotificationsTonesUseCase

import com.callador.momentum.settings.sub_menu.notifications.tones.view_model.factory.SettingsNotificationsTonesViewModelFactory

class SettingsNotificationsTonesViewModel(
    application: Application,
    private val settingsNotificationsTonesUseCase: SettingsNotificationsTonesUseCase
) : AndroidViewModel(application) {

    /**
     * Null whenever nothing is being previewed; only playSound sets it and stopSound resets it.
     */
    private var mediaPlayer: MediaPlayer? = null

    //region PUBLIC

    fun onPause() {
        // The owner calls this from its own pause, so a preview does not keep playing off screen.
        stopSound()
    }

    fun getSelectedTone(toneType: NotificationToneType): String? =
        settingsNotificationsTonesUseCase.getTone(toneType)

    fun defaultSoundSelected(toneType: NotificationToneType) {
        // The default entry has no preview, so any running preview is only stopped.
        stopSound()
        settingsNotificationsTonesUseCase.setToneDefault(toneType)
    }

    fun soundSelected(toneType: NotificationToneType, toneName: String) {
        // The preview starts before the choice is saved.
        playSound(toneName)
        settingsNotificationsTonesUseCase.setTone(toneType, toneName)
    }

    //endregion

    //region PRIVATE

    private fun playSound(toneName: String) {
        // Releases the previous player before the reference is overwritten; otherwise the old
        // player would be lost while still playing.
        stopSound()

        val application = getApplication<Application>()
        // Tones are stored as raw resources named after the tone
        val resId = application.resources.getIdentifier(
            toneName, "raw",
            application.packageName
        )
        mediaPlayer = MediaPlayer.create(application, resId)
        mediaPlayer!!.start()
    }

    private fun stopSound() {
        mediaPlayer?.run {
            // Only a playing player is stopped; every player is then released.
            if (isPlaying) {
                stop()
            }
            release()
        }
        // Clearing the field makes a second stopSound a no-op, so isPlaying is never called on a
        // released player.
        mediaPlayer = null
    }

    override fun onCleared() {
        // Releases the player when the view model is destroyed.
        stopSound()
    }

    //endregion

    //region COMPANION

    companion object {

        /**
         * ViewModelProvider returns the instance already stored for this fragment, so the factory
         * runs only on the first call.
         */
        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            application: Application
        ): SettingsNotificationsTonesViewModel {
            val factory =
                SettingsNotificationsTonesViewModelFactory(application, serviceLocator)
            return ViewModelProvider(fragment, factory)[SettingsNotificationsTonesViewModel::class.java]
        }
    }

    //endregion
}
