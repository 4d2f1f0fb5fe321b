/*
 * Sends a new push token to the backend, together with the current one when known, through a
 * PTaskPush request to a URL from PolUtils.
 */
package com.callador.momentum.legacy.push.token

import android.content.Context
import com.callador.momentum.legacy.networking.PTaskPush
import com.callador.momentum.legacy.utils.PolUtils

object PushNotificationTokenSender {

    /**
     * The one-argument form passes an empty current token.
     */
    fun send(context: Context, newToken: String) = send(context, newToken, "")

    fun send(context: Context, newToken: String, currentToken: String) {

        // An empty new token sends nothing.
        if (newToken.isEmpty()) {
            return
        }

        val url = PolUtils.getPushUrl(context, newToken, currentToken)
        PTaskPush(context, null, 1000).execute(url)

    }

}
