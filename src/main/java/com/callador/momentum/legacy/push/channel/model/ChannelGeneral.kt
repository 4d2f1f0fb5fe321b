package com.callador.momentum.legacy.push.channel.model

import android.content.Context
import com.callador.momentum.R

/**
 * The channel of every push that is neither an emergency nor news (documents, general messages).
 */
class ChannelGeneral : ChannelInterface {

    override val baseChannelId = "channel_general"

    override fun getChannelName(context: Context): String = context.getString(R.string.push_channel_general_name)
}
