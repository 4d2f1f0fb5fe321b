package ch.callador.core.background_location.sender

import android.location.Location

/**
 * Sends positions to a server; the outcome of each send goes to the Callback given when the
 * sender was built.
 */
interface LocationSender {
    fun send(location: Location)

    interface Callback {
        fun onLocationSent(location: Location)
        fun onLocationNotSent(location: Location, throwable: Throwable)
    }
}
