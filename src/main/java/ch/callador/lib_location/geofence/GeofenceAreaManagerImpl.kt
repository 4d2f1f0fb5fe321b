/*
 * Registers and removes one geofence per GeofenceTypeEnum with the Google Play services geofencing
 * client, and mirrors each one in GeofenceRepository. set replaces any geofence of that type: it
 * removes the old one by the id stored in the repository, builds a new GeofenceArea, registers it
 * with the type's PendingIntent and then stores it. remove unregisters the stored area before
 * deleting it from the repository, so the repository must still hold the area when removeAreas
 * runs. isSaved checks only the repository, not the client.
 */
package ch.callador.lib_location.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.geofence.GeofenceAreaManager
import ch.callador.core.geofence.enums.GeofenceTransitionEnum
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import ch.callador.core.geofence.model.GeofenceArea
import ch.callador.core.geofence.repository.GeofenceRepository
import ch.callador.lib_location.geofence.intent.GeofencePendingIntent
import ch.callador.lib_location.geofence.model.GeofenceAreaExtended
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

class GeofenceAreaManagerImpl(
    private val context: Context,
    private val locationPermissions: LocationPermissions,
    private val geofenceRepository: GeofenceRepository,
    private val geofencePendingIntent: GeofencePendingIntent,
) : GeofenceAreaManager {

    companion object{
        private const val TAG: String = "GEOFENCE"
    }

    override fun set(typeEnum: GeofenceTypeEnum, transitionEnum: GeofenceTransitionEnum, latitude: Double, longitude: Double, radius: Float) {
        // Without background location permission the call does nothing, and any existing geofence
        // and stored area stay as they are.
        if (locationPermissions.isBackgroundLocationPermissionGranted()) {
            remove(typeEnum)
            val geofenceArea: GeofenceArea = createGeofenceArea(transitionEnum, latitude, longitude, radius)
            addAreas(geofenceArea, geofencePendingIntent.get(typeEnum))
            // The area is stored right away, before the client reports success, so isSaved can be
            // true even if registration fails.
            geofenceRepository.set(typeEnum, geofenceArea)
        }
    }


    /**
     * The permission lint warning is suppressed because set checks background location before
     * calling this.
     */
    @SuppressLint("MissingPermission")
    private fun addAreas(geofenceArea: GeofenceArea, pendingIntent: PendingIntent) {
        val client = LocationServices.getGeofencingClient(context)
        val task: Task<Void> = client.addGeofences(getGeofencingRequest(geofenceArea), pendingIntent)
        task.addOnSuccessListener {
            Log.d(TAG, "Added areas correctly")
        }
        task.addOnFailureListener{
            Log.d(TAG, "Added areas ERROR!")
        }
    }

    private fun getGeofencingRequest(geofenceArea: GeofenceArea): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // The initial trigger fires the transition at once if the device is already inside
            // (ENTER) or outside (EXIT) the area when the geofence is added.
            setInitialTrigger(getInitialTransition(geofenceArea.transition))
            addGeofences(getGeofences(geofenceArea))
        }.build()
    }

    private fun getInitialTransition(geofenceTransitionEnum: GeofenceTransitionEnum): Int {
        return when (geofenceTransitionEnum) {
            GeofenceTransitionEnum.ENTER -> GeofencingRequest.INITIAL_TRIGGER_ENTER
            GeofenceTransitionEnum.EXIT -> GeofencingRequest.INITIAL_TRIGGER_EXIT
        }
    }

    private fun getGeofences(geofenceArea: GeofenceArea): List<Geofence> {
        return ArrayList<Geofence>().apply {
            add(GeofenceAreaExtended(geofenceArea).asGeofence())
        }
    }

    private fun createGeofenceArea(transitionEnum: GeofenceTransitionEnum, latitude: Double, longitude: Double, radius: Float) : GeofenceArea{
        return GeofenceArea.newInstance(transitionEnum, latitude, longitude, radius)
    }

    override fun remove(typeEnum: GeofenceTypeEnum) {
        removeAreas(typeEnum)
        geofenceRepository.delete(typeEnum)
    }

    private fun removeAreas(type: GeofenceTypeEnum) {
        val client = LocationServices.getGeofencingClient(context)
        // When the repository holds no area for the type, nothing is removed from the client.
        geofenceRepository.get(type)?.let {
            val task = client.removeGeofences(listOf(it.id))
            task.addOnSuccessListener {

            }
            task.addOnFailureListener{

            }
        }
    }

    override fun isSaved(typeEnum: GeofenceTypeEnum): Boolean = (geofenceRepository.get(typeEnum) != null)


}
