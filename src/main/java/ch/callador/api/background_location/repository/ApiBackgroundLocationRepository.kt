/*
 * Sends one position of the device to the server: the GpsInfo is turned into a GeolocationBody
 * with the device uuid, posted, and the response passed to throwExceptionIfNeeded. Nothing is
 * returned.
 */
package ch.callador.api.background_location.repository

import ch.callador.api.api.ApiBackgroundLocation
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.background_location.converter.toGeolocationBody
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.background_location.repository.BackgroundLocationRepository

class ApiBackgroundLocationRepository(
    private val apiClient: ApiClient
) : BackgroundLocationRepository {

    override suspend fun sendContinuousCurrentLocation(deviceUuid: String, gpsInfo: GpsInfo) {
        // The service is created from apiClient.retrofit on every call.
        val backgroundLocation = apiClient.retrofit.create(ApiBackgroundLocation::class.java)
        backgroundLocation.sendContinuousCurrentLocation(gpsInfo.toGeolocationBody(deviceUuid))
            .throwExceptionIfNeeded()
    }
}
