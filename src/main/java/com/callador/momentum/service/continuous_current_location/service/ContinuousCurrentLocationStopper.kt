package com.callador.momentum.service.continuous_current_location.service

import android.content.Context
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * Stops the continuous current location: the area around the last sent position is removed, so
 * no further position is sent.
 */
object ContinuousCurrentLocationStopper {

    fun stop(context: Context) {
        try {
            ServiceLocatorProduction.getGeofenceManager(context).remove(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION)
        } catch (e: Exception) {
            // No geofencing on this device: nothing was registered.
        }
    }
}
