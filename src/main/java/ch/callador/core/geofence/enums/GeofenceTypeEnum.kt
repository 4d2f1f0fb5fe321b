package ch.callador.core.geofence.enums

/**
 * What a geofence is for. At most one area is kept per type.
 */
enum class GeofenceTypeEnum {
    CONTINUOUS_CURRENT_LOCATION
}
