/*
 * Maps a GpsInfo to the location request body, adding the device uuid; every position field is
 * copied unchanged.
 */
package ch.callador.api.background_location.converter

import ch.callador.api.background_location.model.GeolocationBody
import ch.callador.core.background_location.model.GpsInfo

internal fun GpsInfo.toGeolocationBody(deviceUuid: String) = GeolocationBody(
    deviceUuid = deviceUuid,
    latitude = latitude,
    longitude = longitude,
    altitude = altitude,
    accuracy = accuracy,
    timeInMillis = timeInMillis
)
