/*
 * Runs under WorkManager and passes the device identifier and sending time from its input data to
 * the device settings send use case. The companion builds the matching one-time request, so the
 * keys it writes are the same keys that doWork reads.
 */
package com.callador.momentum.generic.device.settings.sender

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * A simple work responsible to send the device settings info.
 * Several information are needed for that:
 * 1 - DeviceId - provided in input data
 * 2 - Sending time of the settings info
 */
class DeviceSettingsSenderWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // The !! throws if these keys are missing. createOneTimeWorkRequest always sets both.
        val deviceId = inputData.getString(DEVICE_ID)!!
        val sendingTime = inputData.getString(SENDING_TIME)!!

        // send runs synchronously on the worker's background thread.
        ServiceLocatorProduction.getDeviceSettingsSendUseCase(context).send(deviceId, sendingTime)

        // Success is reported only after send returns normally.
        return Result.success()
    }

    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val SENDING_TIME = "sendingTime"

        fun createOneTimeWorkRequest(deviceId: String, sendingTime: String): OneTimeWorkRequest {
            val inputData: Data = Data.Builder()
                .putString(DEVICE_ID, deviceId)
                .putString(SENDING_TIME, sendingTime)
                .build()

            return OneTimeWorkRequest.Builder(DeviceSettingsSenderWorker::class.java)
                .setInputData(inputData)
                .build()
        }
    }
}
