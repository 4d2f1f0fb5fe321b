/*
 * Keeps the continuous current location up to date by moving a geofence along with the user.
 * refresh sends a given position or looks up the current one, falling back to the in-app location
 * service's last position. After every send attempt, successful or not, an exit geofence with the
 * user's update distance is set around the position just handled. Without any position, nothing is
 * sent and the geofence stays as it was.
 */
package com.callador.momentum.service.continuous_current_location.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import ch.callador.core.background_location.enums.ContinuousGeolocationType
import ch.callador.core.background_location.sender.LocationSender
import ch.callador.core.geofence.enums.GeofenceTransitionEnum
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Sends the device's current position to the continuous current location, then watches an area
 * around it (a geofence of the user's update distance): leaving it sends the next position.
 */
object ContinuousCurrentLocationRefresher {

    /**
     * Sends [location], or the current position when none is given.
     */
    fun refresh(context: Context, location: Location? = null) {
        // The application context outlives the caller, and the callbacks below keep it until the
        // lookup and the send finish.
        val appContext = context.applicationContext
        if (location != null) {
            send(appContext, location)
        } else {
            // When no position can be found, nothing is sent and no area is set.
            requestCurrentLocation(appContext) { current -> current?.let { send(appContext, it) } }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation(context: Context, onLocation: (Location?) -> Unit) {
        // The last position known to the in-app location service; it may be null, which ends the
        // refresh without sending.
        val fallback = { ServiceLocatorProduction.getInAppLocationService().location }
        if (ServiceLocatorLocationProduction.getLocationPermissions(context).isForegroundLocationPermissionNotGranted()) {
            onLocation(fallback())
            return
        }
        // Precise mode asks for high accuracy, and any other type uses balanced power.
        val precise = ServiceLocatorProduction.getUserContinuousGeolocationParametersUseCase(context).type() ==
                ContinuousGeolocationType.PRECISE
        val priority = if (precise) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
        try {
            // The second argument is the cancellation token, and null makes the request not
            // cancellable; a null result or a failure falls back.
            LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(priority, null)
                .addOnSuccessListener { onLocation(it ?: fallback()) }
                .addOnFailureListener { onLocation(fallback()) }
        } catch (e: Exception) {
            // Covers exceptions thrown while the request is being made, such as a missing
            // permission.
            onLocation(fallback())
        }
    }

    private fun send(context: Context, location: Location) {
        val callback = object : LocationSender.Callback {
            override fun onLocationSent(location: Location) {
                ServiceLocatorProduction.getBackgroundLocationLastSentPositionSaveUseCase(context).save()
                watchAreaAround(context, location)
            }

            override fun onLocationNotSent(location: Location, throwable: Throwable) {
                // The area is set anyway, so the next move tries again.
                watchAreaAround(context, location)
            }
        }
        ServiceLocatorProduction.getContinuousCurrentLocationSender(context, callback).send(location)
    }

    private fun watchAreaAround(context: Context, location: Location) {
        // For example, an update distance of 200 gives a geofence of radius 200 m centred on the
        // position just sent or tried.
        val radius = ServiceLocatorProduction.getUserContinuousGeolocationParametersUseCase(context)
            .distanceInMetersForUpdates().toFloat()
        try {
            ServiceLocatorProduction.getGeofenceManager(context).set(
                GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION, GeofenceTransitionEnum.EXIT,
                location.latitude, location.longitude, radius
            )
        } catch (e: Exception) {
            // No geofencing on this device: only this position was sent.
        }
    }
}
