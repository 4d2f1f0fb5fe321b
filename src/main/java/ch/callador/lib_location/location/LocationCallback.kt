package ch.callador.lib_location.location

import ch.callador.core.background_location.request.BackgroundLocationRequest
import com.google.android.gms.location.LocationResult

/**
 * Hands the newest location of each fused location result to the callback.
 */
class LocationCallback(
    private val callback: BackgroundLocationRequest.Callback
) : com.google.android.gms.location.LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.lastLocation?.let { callback.onLocationReceived(it) }
    }
}
