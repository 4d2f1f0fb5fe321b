package ch.callador.core.background_location.request

import android.location.Location

/**
 * Repeated location updates, at most one per interval (ms) and only after distance (m) of
 * movement.
 */
interface BackgroundLocationRequest {
    fun start(callback: Callback)
    fun stop()
    fun changeInterval(interval: Long)
    fun changeDistance(distance: Float)

    interface Callback {
        fun onLocationReceived(location: Location)
    }
}
