/*
 * Builds the PendingIntent a push notification opens when tapped, which targets either the
 * intervention detail screen or the main screen.
 */
package com.callador.momentum.legacy.push.pending_intent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.intervention.detail.InterventionDetailActivity
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode

object PushNotificationPendingIntent {

    /**
     * The request code comes from the topic (0 without one) and is used with FLAG_UPDATE_CURRENT,
     * so each topic's notification keeps its own code and topic.
     */
    fun get(context: Context, code: PushNotificationCode, topicId: String?): PendingIntent =
            PendingIntent.getActivity(context, topicId.hashCode(), getLaunchIntent(context, code, topicId),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    /**
     * Only emergency codes that have a topic open InterventionDetailActivity, and only when
     * Globals does not select old emergencies. For example, EMERGENCY_UPDATE with topic "42" opens
     * it, while NEWS with "42" opens MainActivity in a cleared new task.
     */
    private fun getLaunchIntent(context: Context, code: PushNotificationCode, topicId: String?): Intent =
            (if (isInterventionCode(code) && topicId != null && !Globals.getInstance().useOldEmergencies(context))
                Intent(context, InterventionDetailActivity::class.java)
            else
                Intent(Intent.ACTION_MAIN)
                        .setClass(context, MainActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    .apply {
                        // Both targets receive the code string, for example "2" for
                        // EMERGENCY_UPDATE.
                        putExtra("code", code.code)
                        topicId?.let {
                            // toInt throws NumberFormatException unless topicId is a decimal
                            // integer string, so topic ids must be numeric here.
                            putExtra(ArgumentsKeys.NOTIFICATION_TOPIC_ID.key, it.toInt())
                        }
                    }

    private fun isInterventionCode(code: PushNotificationCode): Boolean {
        return code == PushNotificationCode.EMERGENCY_NEW ||
                code == PushNotificationCode.EMERGENCY_UPDATE ||
                code == PushNotificationCode.EMERGENCY_CANCELLED
    }
}
