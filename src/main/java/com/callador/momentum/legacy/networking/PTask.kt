package com.callador.momentum.legacy.networking

import android.os.Handler
import android.os.Looper
import com.callador.networking.task.DosCompleteListener
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * A small HTTP GET run off the main thread. The listener hears on the main thread whether it
 * succeeded (a 2xx answer), the status code (0 when the server could not be reached) and the body.
 */
abstract class PTask(
    private val listener: DosCompleteListener?,
    val requestId: Int
) {

    fun execute(url: String) {
        executor.execute {
            var success = false
            var code = 0
            var body: String? = null
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                try {
                    code = connection.responseCode
                    success = code in 200..299
                    val stream = if (success) connection.inputStream else connection.errorStream
                    body = stream?.bufferedReader()?.use { it.readText() }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                success = false
            }
            mainHandler.post { listener?.resultCallback(success, code, body) }
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 15_000
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
