/*
 * Handles Firebase Cloud Messaging events: it keeps the stored push token in step with the server
 * and turns each data message into a silent trigger or a visible notification. The companion
 * constants name the payload keys and the local broadcast action used by PushNotificationManager.
 */
package com.callador.momentum.legacy.push

import com.callador.dostools.utils.DosUtils
import com.callador.momentum.legacy.push.feedback.PushNotificationFeedback
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.legacy.push.token.PushNotificationTokenSender
import com.callador.momentum.legacy.push.token.PushNotificationTokenStorage
import com.callador.momentum.legacy.push.triggers.SilentPushNotificationTrigger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseService : FirebaseMessagingService() {

	companion object {
		const val KEY_NOTIFICATION_ID = "notificationId"
		const val KEY_NOTIFICATION_TOPIC_ID = "topicId"
		const val KEY_NOTIFICATION_MESSAGE = "message"
		const val KEY_NOTIFICATION_CODE = "code"
		const val KEY_NOTIFICATION_SOUND = "sound"
		const val KEY_NOTIFICATION_CRITICAL = "critical"
		const val KEY_NOTIFICATION_SILENT = "silent"
		const val EMERGENCY_PUSH_ACTION_SUFFIX = ".emergency.push.incoming"
	}

	override fun onNewToken(newToken: String) {
		super.onNewToken(newToken)
		val oldToken = PushNotificationTokenStorage.get(this)
		// An unchanged token is neither saved nor resent; with no usable old token (null or blank)
		// only the new one is sent, otherwise both go together.
		if (newToken != oldToken) {
			PushNotificationTokenStorage.save(this, newToken)
			if (oldToken.isNullOrBlank()) {
				PushNotificationTokenSender.send(this, newToken)
			} else {
				PushNotificationTokenSender.send(this, newToken, oldToken)
			}
		}
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		// A message without extras is dropped before any feedback is scheduled.
		val extras = remoteMessage.toIntent().extras ?: return

		/* Notification parameters */
		val notificationId = extras.getString(KEY_NOTIFICATION_ID, "")
		val topicId = extras.getString(KEY_NOTIFICATION_TOPIC_ID, null)
		val message = extras.getString(KEY_NOTIFICATION_MESSAGE, "")
		val code = PushNotificationCode.fromCode(extras.getString(KEY_NOTIFICATION_CODE, ""))
		var sound = extras.getString(KEY_NOTIFICATION_SOUND, "")
		// Drops the file extension, so "siren.mp3" becomes "siren" and "a.b.wav" becomes "a.b";
		// "default" and names without a dot stay as they are.
		if(sound.isNotEmpty() && sound != "default" && sound.contains(".")) {
			sound = sound.substring(0, sound.lastIndexOf("."))
		}
		// toBoolean is true only for "true" in any case, so a missing key or any other value
		// counts as false.
		val critical = extras.getString(KEY_NOTIFICATION_CRITICAL, "false").toBoolean()
		val silent = extras.getString(KEY_NOTIFICATION_SILENT, "false").toBoolean()

		// Scheduled before the branch, so feedback also goes out for silent pushes and for visible
		// ones whose empty message shows nothing.
		sendReceiptFeedback(notificationId)

		if (silent) {
			handleSilentPush(code)
		} else {
			if (message.isNotEmpty()) {
				showNotification(message, code, sound, critical, topicId)
			}
		}
	}

	private fun handleSilentPush(code: PushNotificationCode) {
		SilentPushNotificationTrigger.handle(this, code)
	}

	private fun showNotification(
		message: String,
		code: PushNotificationCode,
		sound: String,
		critical: Boolean,
		topicId: String?
	) {
		PushNotificationManager.showNotification(this, message, code, sound, critical, topicId)
	}

	private fun sendReceiptFeedback(notificationId: String) {
		val deviceUuid = DosUtils.getAppUUID(this).trim()
		PushNotificationFeedback.schedule(this, notificationId, deviceUuid)
	}
}
