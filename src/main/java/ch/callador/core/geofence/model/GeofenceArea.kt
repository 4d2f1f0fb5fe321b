package ch.callador.core.geofence.model

import ch.callador.core.geofence.enums.GeofenceTransitionEnum
import java.util.UUID

/**
 * A circular area: centre in degrees, radius in metres. The id names the geofence on the device.
 */
data class GeofenceArea(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val transition: GeofenceTransitionEnum
) {
    companion object {
        /**
         * Builds a new area with a fresh random id.
         */
        fun newInstance(
            transition: GeofenceTransitionEnum,
            latitude: Double,
            longitude: Double,
            radius: Float
        ): GeofenceArea = GeofenceArea(
            id = UUID.randomUUID().toString(),
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            transition = transition
        )
    }
}
