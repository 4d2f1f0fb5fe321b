package ch.callador.core.background_location.repository

import ch.callador.core.background_location.model.GpsInfo

interface BackgroundLocationRepository {
    /**
     * Sends the device's current position for continuous geolocation.
     */
    suspend fun sendContinuousCurrentLocation(deviceUuid: String, gpsInfo: GpsInfo)
}
