/*
 * Holds the app's latest device location in a lazily created singleton and publishes it three
 * ways: as a plain property, as a LiveData of the raw Location and as a LiveData of its GpsInfo
 * form. start gets a BackgroundLocationRequest from the service locator and registers this object
 * as its callback, so each fix arrives through onLocationReceived.
 */
package ch.callador.lib_location.service

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.background_location.converter.EmptyGpsInfo
import ch.callador.core.background_location.converter.toGpsInfo
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.background_location.request.BackgroundLocationRequest
import ch.callador.core.globals.services.gps.GpsService
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction

/**
 * Singleton GPS service fed by a background location request while the app is in use
 */
class InAppLocationService private constructor() : GpsService, BackgroundLocationRequest.Callback {

    override var location: Location? = null
        private set
    private lateinit var locationRequest: BackgroundLocationRequest
    private val locationLiveData = MutableLiveData<Location>(null)
    private val locationAsGpsInfoLiveData = MutableLiveData<GpsInfo>(EmptyGpsInfo())

    override fun start(context: Context) {
        // Without foreground permission nothing is requested and locationRequest stays
        // uninitialized; stop checks for that case instead of throwing.
        if (ServiceLocatorLocationProduction.getLocationPermissions(context).isForegroundLocationPermissionGranted()) {
            locationRequest = ServiceLocatorLocationProduction.getBackgroundLocationRequest(context)
            locationRequest.start(this)
        }
    }

    override fun stop() {
        if (::locationRequest.isInitialized) locationRequest.stop()
    }

    override fun onLocationReceived(location: Location) {
        this.location = location
        locationLiveData.postValue(this.location)
        // The GpsInfo is derived from the location just stored. postValue hands both values to the
        // main thread, and if several are posted before delivery, only the latest one is
        // delivered.
        locationAsGpsInfoLiveData.postValue(locationAsGpsInfo)
    }

    override fun hasLocation(): Boolean = location != null

    /**
     * Until a fix arrives this yields an EmptyGpsInfo, which matches the initial LiveData value.
     */
    override val locationAsGpsInfo: GpsInfo
        get() = location?.toGpsInfo() ?: EmptyGpsInfo()

    override val locationAsLiveData: LiveData<Location>
        get() = locationLiveData

    override val locationAsGpsInfoAsLiveData: LiveData<GpsInfo>
        get() = locationAsGpsInfoLiveData

    companion object {

        private var cachedInstance: InAppLocationService? = null

        /**
         * The instance is created on the first call and reused after that.
         */
        fun instance(): InAppLocationService {
            if (cachedInstance == null)
                cachedInstance = InAppLocationService()

            return cachedInstance!!
        }

    }

}
