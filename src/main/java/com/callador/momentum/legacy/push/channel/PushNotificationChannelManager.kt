/*
 * Creates or recreates Android notification channels whose sound matches a push notification code.
 * A register call picks a channel model for the code. createNotificationChannel then looks for an
 * existing channel with that id, keeps its settings, deletes it and builds a new channel with the
 * given sound. A channel created for the first time takes its settings from the model instead.
 * Nothing happens below API 26, and any exception is printed and dropped, so callers never see a
 * failure.
 */
package com.callador.momentum.legacy.push.channel

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import com.callador.momentum.legacy.push.channel.model.ChannelEmergency
import com.callador.momentum.legacy.push.channel.model.ChannelGeneral
import com.callador.momentum.legacy.push.channel.model.ChannelInterface
import com.callador.momentum.legacy.push.channel.model.ChannelNews
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.legacy.push.sound.PushNotificationTone

object PushNotificationChannelManager {

    /**
     * Resolves the sound for the code with PushNotificationTone, then hands it to the
     * three-argument overload.
     */
    @SuppressLint("NewApi")
    fun register(context: Context, pushNotificationCode: PushNotificationCode) {
        register(context, pushNotificationCode, PushNotificationTone.getUri(context, "", pushNotificationCode))
    }

    @SuppressLint("NewApi")
    fun register(context: Context, pushNotificationCode: PushNotificationCode, sound: Uri) {
        // Notification channels exist only from API 26 (Android O), so older devices return
        // without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        try {
            when (pushNotificationCode) {
                // All three emergency codes share one channel and NEWS has its own. Every other
                // code, including UNKNOWN and DEFAULT, falls to the general channel.
                PushNotificationCode.EMERGENCY_NEW -> createEmergencyNotificationChannel(context, sound)
                PushNotificationCode.EMERGENCY_UPDATE -> createEmergencyNotificationChannel(context, sound)
                PushNotificationCode.EMERGENCY_CANCELLED -> createEmergencyNotificationChannel(context, sound)
                PushNotificationCode.NEWS -> createNewsNotificationChannel(context, sound)
                else -> createGeneralNotificationChannel(context, sound)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("NewApi")
    private fun createEmergencyNotificationChannel(context: Context, sound: Uri) {
        val channelEmergency = ChannelEmergency()
        createNotificationChannel(context, channelEmergency, sound)
    }

    @SuppressLint("NewApi")
    private fun createNewsNotificationChannel(context: Context, sound: Uri) {
        val channelNews = ChannelNews()
        createNotificationChannel(context, channelNews, sound)
    }


    @SuppressLint("NewApi")
    private fun createGeneralNotificationChannel(context: Context, sound: Uri) {
        val channelGeneral = ChannelGeneral()
        createNotificationChannel(context, channelGeneral, sound)
    }


    @SuppressLint("NewApi")
    private fun createNotificationChannel(context: Context, channel: ChannelInterface, soundFile: Uri) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getNotificationChannel returns null when no channel with this id has been created, which
        // selects the defaults branch below.
        val current = notificationManager.getNotificationChannel(channel.getChannelId(context))
        val enableVibration: Boolean
        val enableLights: Boolean
        val lightColor: Int
        val bypassDnd: Boolean
        val showBadge: Boolean
        val importance: Int
        val lockScreenVisibility: Int
        // An existing channel is recreated with its current settings so that the new sound takes effect
        if (current != null) {
            // The user may have changed these values in system settings, so they are carried over
            // to the replacement rather than reset to the model defaults.
            enableVibration = current.shouldVibrate()
            enableLights = current.shouldShowLights()
            lightColor = current.lightColor
            bypassDnd = current.canBypassDnd()
            showBadge = current.canShowBadge()
            importance = current.importance
            lockScreenVisibility = current.lockscreenVisibility
            notificationManager.deleteNotificationChannel(channel.getChannelId(context))
            // The id is read again for the new channel after this call, so the replacement uses
            // whatever getChannelId returns from now on.
            channel.deleteChannelId(context)
        } else {
            // A first-time channel always enables vibration and lights, and the remaining values
            // come from the channel model.
            enableVibration = true
            enableLights = true
            lightColor = channel.getLightColor()
            bypassDnd = channel.canBypassDnd()
            showBadge = channel.shouldShowBadge()
            importance = channel.getChannelImportance()
            lockScreenVisibility = channel.lockscreenVisibility()
        }
        val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()

        val newChannel = NotificationChannel(channel.getChannelId(context), channel.getChannelName(context), importance)
        newChannel.enableVibration(enableVibration)
        newChannel.enableLights(enableLights)
        newChannel.lightColor = lightColor
        newChannel.setBypassDnd(bypassDnd)
        newChannel.setShowBadge(showBadge)
        newChannel.lockscreenVisibility = lockScreenVisibility
        newChannel.setSound(soundFile, attributes)
        // Creating a channel whose id already exists only updates a few fields such as the name,
        // which is why any existing channel was deleted first.
        notificationManager.createNotificationChannel(newChannel)

    }
}
