/*
 * Builds the notification shown for a push message. The message is both the collapsed text and the
 * expanded big-text body under a fixed title, and a tap runs pendingIntent and dismisses the
 * notification.
 */
package com.callador.momentum.legacy.push.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.callador.momentum.R

object PushNotification {

    fun create(context: Context, channelId: String, message: String, lightsColor: Int, soundUri: Uri, pendingIntent: PendingIntent): Notification {
        return NotificationCompat.Builder(context, "").apply {
            setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setSmallIcon(R.drawable.notify_default_small)
            setContentTitle(context.getString(R.string.PUSH_TITLE))
            setContentText(message)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            // The sound, lights and default vibration set here apply only below API 26. From then
            // on, the channel named by setChannelId decides them.
            setSound(soundUri)
            setLights(lightsColor, 500, 2000)
            setChannelId(channelId)
        }.build()
    }
}
