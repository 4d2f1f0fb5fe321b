/*
 * Converts a core GeofenceArea into a Play Services Geofence. The area's id becomes the request
 * id, and its centre and radius become a circular region that never expires. Its single ENTER or
 * EXIT transition is mapped onto the matching Geofence transition constant.
 */
package ch.callador.lib_location.geofence.model

import ch.callador.core.geofence.enums.GeofenceTransitionEnum
import ch.callador.core.geofence.model.GeofenceArea
import com.google.android.gms.location.Geofence

class GeofenceAreaExtended(private val geofenceArea: GeofenceArea) {

    fun asGeofence(): Geofence {
        return Geofence.Builder()
            .setRequestId(geofenceArea.id)
            .setCircularRegion(geofenceArea.latitude, geofenceArea.longitude, geofenceArea.radius)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(getTransition(geofenceArea.transition)).build()
    }

    private fun getTransition(geofenceTransitionEnum: GeofenceTransitionEnum) = when (geofenceTransitionEnum) {
        GeofenceTransitionEnum.ENTER -> Geofence.GEOFENCE_TRANSITION_ENTER
        GeofenceTransitionEnum.EXIT -> Geofence.GEOFENCE_TRANSITION_EXIT
    }

}
