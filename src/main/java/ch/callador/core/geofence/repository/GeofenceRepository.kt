package ch.callador.core.geofence.repository

import ch.callador.core.geofence.enums.GeofenceTypeEnum
import ch.callador.core.geofence.model.GeofenceArea

/**
 * Stores at most one area per type; set replaces the area stored for that type.
 */
interface GeofenceRepository {
    fun set(type: GeofenceTypeEnum, geofenceArea: GeofenceArea)
    fun get(type: GeofenceTypeEnum): GeofenceArea?
    fun delete(type: GeofenceTypeEnum)
}
