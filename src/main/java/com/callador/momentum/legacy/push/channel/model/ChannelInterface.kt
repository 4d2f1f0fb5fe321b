package com.callador.momentum.legacy.push.channel.model

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

/**
 * A notification channel of the app. Android keeps a channel's sound fixed and restores a
 * deleted channel's settings when one with the same id is created again, so a channel whose sound
 * changes gets a new id: the current id of each channel is kept in the preferences.
 */
interface ChannelInterface {

    /** The id of the channel's first version; later versions append a suffix. */
    val baseChannelId: String

    fun getChannelName(context: Context): String

    fun getChannelId(context: Context): String =
        preferences(context).getString(baseChannelId, null) ?: baseChannelId

    /** Retires the current id: the next getChannelId returns a new one. */
    fun deleteChannelId(context: Context) {
        preferences(context).edit().putString(baseChannelId, "${baseChannelId}_${System.currentTimeMillis()}").apply()
    }

    fun getLightColor(): Int = Color.GREEN

    fun canBypassDnd(): Boolean = false

    fun shouldShowBadge(): Boolean = true

    fun getChannelImportance(): Int = NotificationManager.IMPORTANCE_DEFAULT

    fun lockscreenVisibility(): Int = Notification.VISIBILITY_PRIVATE

    private fun preferences(context: Context) =
        context.getSharedPreferences("push_notification_channels", Context.MODE_PRIVATE)
}
