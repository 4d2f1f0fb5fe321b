/*
 * Posts a visible push notification whose channel, light colour, tone and tap action all follow
 * from the PushNotificationCode. showNotification resolves the tone URI, registers the matching
 * channel with it, builds the notification, posts it under the code's id and, for the three
 * emergency codes, sends a local broadcast. Critical notifications may also lift the interruption
 * filter and play the tone directly.
 */
package com.callador.momentum.legacy.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri

import androidx.annotation.ColorInt
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.callador.momentum.legacy.push.channel.PushNotificationChannelManager
import com.callador.momentum.legacy.push.channel.model.ChannelEmergency
import com.callador.momentum.legacy.push.channel.model.ChannelGeneral
import com.callador.momentum.legacy.push.channel.model.ChannelNews
import com.callador.momentum.legacy.push.notification.PushNotification
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.legacy.push.pending_intent.PushNotificationPendingIntent
import com.callador.momentum.legacy.push.sound.PushNotificationSound
import com.callador.momentum.legacy.push.sound.PushNotificationTone
import com.callador.momentum.service_locator.ServiceLocatorProduction

object PushNotificationManager {

	@JvmStatic
	fun showNotification(
		context: Context,
		message: String,
		code: PushNotificationCode,
		soundName: String,
		isCritical: Boolean,
		topicId: String?
	) {
		// This one URI goes to channel registration, the notification and any direct playback, so
		// all three use the same tone.
		val soundUri = PushNotificationTone.getUri(context, soundName, code)

		PushNotificationChannelManager.register(context, code, soundUri)

		val pushNotification = PushNotification.create(
			context,
			getChannelId(context, code),
			message,
			getLightsColor(code),
			soundUri,
			PushNotificationPendingIntent.get(context, code, topicId)
		)

		// The id comes from the code, so a later notification with the same code replaces the
		// earlier one rather than adding another.
		notifyNotification(context, code.id, pushNotification, isCritical, soundUri)

		sendBroadcast(context, code)
	}

	/**
	 * All three emergency codes share the emergency channel, NEWS uses the news channel, and every
	 * other code falls to the general channel.
	 */
	private fun getChannelId(context: Context, code: PushNotificationCode) = when (code) {
		PushNotificationCode.EMERGENCY_NEW -> ChannelEmergency().getChannelId(context)
		PushNotificationCode.EMERGENCY_UPDATE -> ChannelEmergency().getChannelId(context)
		PushNotificationCode.EMERGENCY_CANCELLED -> ChannelEmergency().getChannelId(context)
		PushNotificationCode.NEWS -> ChannelNews().getChannelId(context)
		else -> ChannelGeneral().getChannelId(context)
	}

	/**
	 * A new emergency flashes red, an update or a cancellation yellow, and any other code green.
	 */
	@ColorInt
	private fun getLightsColor(code: PushNotificationCode) = when (code) {
		PushNotificationCode.EMERGENCY_NEW -> Color.RED
		PushNotificationCode.EMERGENCY_UPDATE -> Color.YELLOW
		PushNotificationCode.EMERGENCY_CANCELLED -> Color.YELLOW
		else -> Color.GREEN
	}

	private fun notifyNotification(
		context: Context,
		id: Int,
		notification: Notification,
		critical: Boolean,
		soundUri: Uri
	) {
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		// The tone is played here only when policy access is granted, the in-app setting allows
		// bypassing mute, and the notification stream volume is 0 or the audio mode is in a call.
		if (critical) {
			flagNotificationToIgnoreDnd(notificationManager)

			if (isBypassDndPermissionGranted(context)) {
				if (canBypassMuteGrantedInApp(context)) {
					if (isNotificationsSoundVolumeZero(context) || isPhoneCallActive(context)) {
						PushNotificationSound.play(context, soundUri)
					}
				}
			}
		}

		// Posting comes after any direct playback, and for non-critical notifications it is the
		// only step.
		notificationManager.notify(id, notification)
	}

	private fun flagNotificationToIgnoreDnd(notificationManager: NotificationManager) {
		// INTERRUPTION_FILTER_ALL lets every notification through, which switches Do Not Disturb
		// off; the system refuses this without policy access, hence the check.
		if (notificationManager.isNotificationPolicyAccessGranted) {
			notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
		}
	}

	private fun isBypassDndPermissionGranted(context: Context): Boolean {
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
		return notificationManager!!.isNotificationPolicyAccessGranted
	}

	private fun canBypassMuteGrantedInApp(context: Context): Boolean {
		return ServiceLocatorProduction.getSettingsNotificationsTonesRepository(context)
			.canBypassMute()
	}

	private fun isNotificationsSoundVolumeZero(context: Context): Boolean {
		val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
		val currentVolumeNotification = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
		return currentVolumeNotification == 0
	}

	private fun isPhoneCallActive(context: Context): Boolean {
		val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
		return audioManager.mode == AudioManager.MODE_IN_CALL
	}

	private fun sendBroadcast(
		context: Context,
		code: PushNotificationCode
	) {
		// Each emergency code sends the same action string, so a receiver cannot tell new, update
		// and cancel apart from the intent; other codes send nothing.
		when (code) {
			PushNotificationCode.EMERGENCY_NEW ->
				LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX))
			PushNotificationCode.EMERGENCY_UPDATE ->
				LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX))
			PushNotificationCode.EMERGENCY_CANCELLED -> {
				LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(FirebaseService.EMERGENCY_PUSH_ACTION_SUFFIX))
			}
			else -> {
			}
		}
	}
}
