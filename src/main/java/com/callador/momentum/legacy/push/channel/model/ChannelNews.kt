package com.callador.momentum.legacy.push.channel.model

import android.content.Context
import com.callador.momentum.R

/**
 * The channel of the news pushes.
 */
class ChannelNews : ChannelInterface {

    override val baseChannelId = "channel_news"

    override fun getChannelName(context: Context): String = context.getString(R.string.push_channel_news_name)
}
