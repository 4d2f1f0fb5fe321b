package ch.callador.core.globals.services.gps

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import ch.callador.core.background_location.model.GpsInfo

/**
 * The device location while the app is in use. location is null until a first fix arrives.
 */
interface GpsService {
    val location: Location?
    val locationAsGpsInfo: GpsInfo
    val locationAsLiveData: LiveData<Location>
    val locationAsGpsInfoAsLiveData: LiveData<GpsInfo>

    fun hasLocation(): Boolean
    fun start(context: Context)
    fun stop()
}
