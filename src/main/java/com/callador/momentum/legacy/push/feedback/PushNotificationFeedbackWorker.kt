/*
 * Background WorkManager job that reports a push notification as received.
 * createOneTimeWorkRequest packs the notification id, app UUID and receiving time into the input
 * data. When the enqueued request runs, doWork reads them back and passes them to the
 * notifications use case's setAsReceived.
 */
package com.callador.momentum.legacy.push.feedback

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.callador.momentum.service_locator.ServiceLocatorProduction

class PushNotificationFeedbackWorker(private val context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {

    override fun doWork(): Result {

        // createOneTimeWorkRequest always writes all three keys, so the non-null assertions hold
        // for requests built there.
        val notificationId = inputData.getString(NOTIFICATION_ID)!!
        val appUUID = inputData.getString(APP_UUID)!!
        val receivingTime = inputData.getString(RECEIVING_TIME)!!

        ServiceLocatorProduction.getNotificationsUseCase(context).setAsReceived(notificationId, appUUID, receivingTime)

        // Success is reported whenever setAsReceived returns without throwing, so WorkManager does
        // not retry the job.
        return Result.success()
    }

    companion object {

        private const val NOTIFICATION_ID = "notificationId"
        private const val APP_UUID = "appUUID"
        private const val RECEIVING_TIME = "receivingTime"

        fun createOneTimeWorkRequest(notificationId: String, appUUID: String, receivingTime: String): OneTimeWorkRequest {
            val inputData = Data.Builder().apply {
                putString(NOTIFICATION_ID, notificationId)
                putString(APP_UUID, appUUID)
                putString(RECEIVING_TIME, receivingTime)
            }.build()
            return OneTimeWorkRequest.Builder(PushNotificationFeedbackWorker::class.java).setInputData(inputData).build()
        }
    }
}
