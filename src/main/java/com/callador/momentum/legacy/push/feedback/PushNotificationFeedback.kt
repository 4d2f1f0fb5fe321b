package com.callador.momentum.legacy.push.feedback

import android.content.Context
import androidx.work.WorkManager
import com.callador.momentum.generic.utils.DateTimeUtils

/**
 * Tells the server, in the background, that this device received a push notification and when.
 */
object PushNotificationFeedback {

    fun schedule(context: Context, notificationId: String, appUUID: String) {
        val request = PushNotificationFeedbackWorker.createOneTimeWorkRequest(
            notificationId, appUUID, DateTimeUtils.getCurrentDateTimeUtc()
        )
        WorkManager.getInstance(context).enqueue(request)
    }
}
