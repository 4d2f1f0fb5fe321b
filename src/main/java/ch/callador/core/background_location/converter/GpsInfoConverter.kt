package ch.callador.core.background_location.converter

import android.location.Location
import ch.callador.core.background_location.model.GpsInfo

/**
 * GpsInfo of an unknown position: every field is null.
 */
fun EmptyGpsInfo(): GpsInfo = GpsInfo(
    latitude = null,
    longitude = null,
    altitude = null,
    accuracy = null,
    timeInMillis = null
)

/**
 * Altitude and accuracy are kept only when the fix carries them; Location reports 0 otherwise.
 */
fun Location.toGpsInfo(): GpsInfo = GpsInfo(
    latitude = latitude,
    longitude = longitude,
    altitude = if (hasAltitude()) altitude else null,
    accuracy = if (hasAccuracy()) accuracy else null,
    timeInMillis = time
)
