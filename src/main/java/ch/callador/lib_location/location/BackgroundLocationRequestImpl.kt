/*
 * Wraps a fused location client as a BackgroundLocationRequest. The constructor builds one
 * high-accuracy LocationRequest, start subscribes the caller's callback to it on the main looper,
 * and stop unsubscribes it. Interval and distance are kept in mutable fields and written onto that
 * one shared request object whenever they change.
 */
package ch.callador.lib_location.location

import android.content.Context
import android.os.Looper
import ch.callador.core.background_location.request.BackgroundLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class BackgroundLocationRequestImpl(
    private val context: Context,
    private var interval: Long = DEFAULT_INTERVAL,
    private var distance: Float = DEFAULT_DISTANCE
): BackgroundLocationRequest {

    private var callback: BackgroundLocationRequest.Callback? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest

    /**
     * Runs once at construction, so the client and the request exist before start or the change
     * methods use them.
     */
    init {
        initLocationClient()
    }

    override fun start(callback: BackgroundLocationRequest.Callback) {
        this.callback = callback
        locationCallback = LocationCallback(callback)
        // Updates are delivered on the main thread's looper, so the wrapped callback is invoked on
        // the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    override fun stop() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun changeInterval(interval: Long) {
        this.interval = interval
        setIntervalAndDistance()
    }

    override fun changeDistance(distance: Float) {
        this.distance = distance
        setIntervalAndDistance()
    }

    private fun initLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        setIntervalAndDistance()
    }

    private fun setIntervalAndDistance() {
        locationRequest.interval = interval
        // The fastest interval equals the interval, so with the defaults updates come at most once
        // every 1000 ms and only after a move of at least 100 metres.
        locationRequest.fastestInterval = interval
        locationRequest.smallestDisplacement = distance
    }

    companion object {
        private const val DEFAULT_INTERVAL = 1000L
        private const val DEFAULT_DISTANCE = 100F
    }

}
