/*
 * Type-keyed geofence control: set registers an area with its transition, and remove and isSaved
 * address that geofence by the same type.
 */
package ch.callador.core.geofence

import ch.callador.core.geofence.enums.GeofenceTransitionEnum
import ch.callador.core.geofence.enums.GeofenceTypeEnum

/**
 * Registers geofences on the device, one per type.
 */
interface GeofenceAreaManager {
    fun set(typeEnum: GeofenceTypeEnum, transitionEnum: GeofenceTransitionEnum, latitude: Double, longitude: Double, radius: Float)
    fun remove(typeEnum: GeofenceTypeEnum)
    fun isSaved(typeEnum: GeofenceTypeEnum): Boolean
}
