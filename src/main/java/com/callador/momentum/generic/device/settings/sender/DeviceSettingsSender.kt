/*
 * Queues one background WorkManager job that sends the device settings. The job carries the app
 * identifier and the current UTC date-time, both read when schedule is called and not when the job
 * runs.
 */
package com.callador.momentum.generic.device.settings.sender

import android.content.Context

import androidx.work.WorkManager

import com.callador.dostools.utils.DosUtils
import com.callador.momentum.generic.utils.DateTimeUtils

/**
 * Schedules a one time device settings sender worker to send the settings info
 */
object DeviceSettingsSender {

    @JvmStatic
    fun schedule(context: Context) {
        // Each call queues a separate request, so repeated calls lead to repeated sends.
        WorkManager.getInstance(context)
            .beginWith(
                DeviceSettingsSenderWorker.createOneTimeWorkRequest(
                    deviceId = getDeviceId(context),
                    sendingTime = getReceivingTime()
                )
            )
            .enqueue()
    }

    private fun getDeviceId(context: Context) = DosUtils.getAppUUID(context)

    private fun getReceivingTime() = DateTimeUtils.getCurrentDateTimeUtc()
}
