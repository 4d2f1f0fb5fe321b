package com.callador.momentum.login.regular.tasks

import android.content.Context

import ch.callador.core.user.authentication.tasks.AfterAuthenticationTasks

import com.callador.momentum.legacy.push.token.PushNotificationTokenSender
import com.callador.momentum.legacy.push.token.PushNotificationTokenStorage

/**
 * After a login the device's push token is registered again, now with the user's login data, so
 * the server can reach this user. The profile fetch and the services are started by MainActivity,
 * which observes the authentication state.
 */
class AfterAuthenticationTasksImpl(private val context: Context) : AfterAuthenticationTasks {

    override fun executeTasks() {
        // An empty token (none received from Firebase yet) is not sent.
        PushNotificationTokenSender.send(context, PushNotificationTokenStorage.get(context) ?: "")
    }
}
