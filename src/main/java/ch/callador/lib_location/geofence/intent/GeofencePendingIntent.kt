package ch.callador.lib_location.geofence.intent

import android.app.PendingIntent
import ch.callador.core.geofence.enums.GeofenceTypeEnum

/**
 * Gives the PendingIntent the geofencing client fires for the geofences of a type. The app
 * decides where the transitions are delivered.
 */
interface GeofencePendingIntent {
    fun get(type: GeofenceTypeEnum): PendingIntent
}
