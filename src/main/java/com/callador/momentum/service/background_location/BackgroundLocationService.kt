/*
 * Keeps a foreground service running that receives the device's positions from a background
 * location request. It hands each position to the national location sender while the user is
 * logged in and the foreground location permission is granted. start checks those two conditions
 * before launching the service, and onStartCommand and every received position check them again,
 * stopping the service as soon as either fails. A position that is sent records the last sent
 * position, and one that fails is dropped. onDestroy stops the request.
 */
package com.callador.momentum.service.background_location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ch.callador.core.background_location.request.BackgroundLocationRequest
import ch.callador.core.background_location.sender.LocationSender
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import com.callador.momentum.R
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * While the user is logged in and the location is allowed, receives the device's positions in a
 * foreground service and sends each to the legacy (national) location of the server.
 */
class BackgroundLocationService : Service(), BackgroundLocationRequest.Callback {

    private var locationRequest: BackgroundLocationRequest? = null
    private var sender: LocationSender? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called before the checks because a service started with startForegroundService must call
        // startForeground soon, even when it is about to stop itself.
        startInForeground()
        if (!canRun(this)) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Repeated start commands reuse the running request instead of starting another one.
        if (locationRequest == null) {
            sender = ServiceLocatorProduction.getNationalLocationSender(this, object : LocationSender.Callback {
                override fun onLocationSent(location: Location) {
                    ServiceLocatorProduction.getBackgroundLocationLastSentPositionSaveUseCase(this@BackgroundLocationService).save()
                }

                override fun onLocationNotSent(location: Location, throwable: Throwable) {
                    // The next position is sent anyway.
                }
            })
            val request = ServiceLocatorLocationProduction.getBackgroundLocationRequest(this)
            locationRequest = request
            // The request waits one interval before it starts: not on the main thread.
            Thread { request.start(this) }.start()
        }
        // When the system kills the process, it recreates the service and calls onStartCommand
        // again, which runs the checks again.
        return START_STICKY
    }

    override fun onLocationReceived(location: Location) {
        // Rechecked for each position, so a logout or a revoked permission ends the service at the
        // next position.
        if (canRun(this)) sender?.send(location) else stopSelf()
    }

    override fun onDestroy() {
        try {
            locationRequest?.stop()
        } catch (e: Exception) {
            // The request never started.
        }
        locationRequest = null
        super.onDestroy()
    }

    private fun startInForeground() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android 8.0, and creating the same id again still
        // leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.background_location_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_location_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.background_location_notification_text))
            .setOngoing(true)
            .build()
        // From Android 10, a location foreground service declares its type here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        private const val CHANNEL_ID = "background_location"
        private const val NOTIFICATION_ID = 4711

        private fun canRun(context: Context): Boolean =
            ServiceLocatorProduction.getIsAuthenticatedRepository(context).isAuthenticated() &&
                    ServiceLocatorLocationProduction.getLocationPermissions(context).isForegroundLocationPermissionGranted()

        /**
         * Starts the service when it can run (logged in, location allowed).
         */
        @JvmStatic
        fun start(context: Context) {
            if (!canRun(context)) return
            try {
                ContextCompat.startForegroundService(context, Intent(context, BackgroundLocationService::class.java))
            } catch (e: Exception) {
                // Not allowed from the background: it starts with the next screen.
            }
        }

        @JvmStatic
        fun stop(context: Context) {
            // Stopping the service makes onDestroy stop the location request.
            context.stopService(Intent(context, BackgroundLocationService::class.java))
        }
    }
}
