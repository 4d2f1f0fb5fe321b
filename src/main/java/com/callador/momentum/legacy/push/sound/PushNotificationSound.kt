/*
 * Plays a notification tone on the alarm stream at the volume from the DND volume setting, then
 * restores the user's alarm volume once the tone should have ended. play builds a Ringtone with
 * alarm usage, schedules the restore before changing the volume so the user's level is read first,
 * then sets the stream and starts the tone. The restore runs on the main looper after the tone's
 * measured length plus one second. userStreamVolume carries the user's level across overlapping
 * plays.
 */
package com.callador.momentum.legacy.push.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.callador.momentum.service_locator.ServiceLocatorProduction
import java.io.IOException

object PushNotificationSound {

    // Audio stream used to play notification sounds
    private const val STREAM = AudioManager.STREAM_ALARM

    // The user's volume while a reset is pending, so a tone that follows does not take the
    // overridden DND volume for it
    private var userStreamVolume: Int? = null

    fun play(context: Context, soundUri: Uri) {
        // When no Ringtone can be built, the volume is left alone and nothing plays.
        getRingtone(context, soundUri)?.let {
            // This must run before the override below, or the restore would capture the DND volume
            // instead of the user's.
            scheduleResetStreamVolume(context, STREAM, soundUri)
            setStreamVolumeToOverriddenDndVolume(context)
            it.play()
        }
    }

    private fun getRingtone(context: Context, soundUri: Uri): Ringtone? {
        return try {
            RingtoneManager.getRingtone(context, soundUri).apply {
                audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun scheduleResetStreamVolume(context: Context, stream: Int, soundUri: Uri) {
        val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A 2500 ms tone gives a 3500 ms delay, and an unreadable file gives a duration of 0 and
        // so 1000 ms.
        val delay = getRingtoneDuration(context, soundUri) + 1000
        // If an earlier restore is still pending, the stored value is the user's level, while the
        // stream now holds the overridden one.
        val streamVolume = userStreamVolume ?: audioManager.getStreamVolume(stream)
        userStreamVolume = streamVolume

        Handler(Looper.getMainLooper()).postDelayed(
            {
                audioManager.setStreamVolume(stream, streamVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                userStreamVolume = null
            },
            delay.toLong()
        )
    }

    private fun getRingtoneDuration(context: Context, soundUri: Uri): Int {
        var duration = 0
        val mediaPlayer = MediaPlayer()
        // Only IOException is caught, and the player is released on every path.
        try {
            mediaPlayer.setDataSource(context, soundUri)
            mediaPlayer.prepare()
            duration = mediaPlayer.duration
        } catch (e: IOException) {
        } finally {
            mediaPlayer.release()
        }
        return duration
    }

    private fun setStreamVolumeToOverriddenDndVolume(context: Context) {
        val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(STREAM, getDndVolumeSetting(context), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    }

    private fun getDndVolumeSetting(context: Context): Int = ServiceLocatorProduction.getSettingsNotificationsTonesRepository(context).getDndVolume()
}
