package ch.callador.core.geofence.enums

/**
 * Whether a geofence fires when the device enters the area or when it leaves it.
 */
enum class GeofenceTransitionEnum {
    ENTER,
    EXIT
}
