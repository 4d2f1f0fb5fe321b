package com.callador.momentum.legacy.push.channel.model

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import com.callador.momentum.R

/**
 * The channel of the emergency (intervention) pushes: urgent, through Do Not Disturb and shown on
 * the lock screen.
 */
class ChannelEmergency : ChannelInterface {

    override val baseChannelId = "channel_emergency"

    override fun getChannelName(context: Context): String = context.getString(R.string.push_channel_emergency_name)

    override fun getLightColor(): Int = Color.RED

    override fun canBypassDnd(): Boolean = true

    override fun getChannelImportance(): Int = NotificationManager.IMPORTANCE_HIGH

    override fun lockscreenVisibility(): Int = Notification.VISIBILITY_PUBLIC
}
