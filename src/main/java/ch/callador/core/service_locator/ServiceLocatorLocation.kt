/*
 * Declares where location permission checks, the permission request and the background location
 * request are obtained. All but the permission request need a Context.
 */
package ch.callador.core.service_locator

import android.content.Context
import ch.callador.core.background_location.request.BackgroundLocationRequest
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.permissions.location.LocationPermissionsRequest

/**
 * Access point for location permissions and location updates.
 */
interface ServiceLocatorLocation {
    fun getLocationPermissions(context: Context): LocationPermissions
    /**
     * The only getter here that takes no Context.
     */
    fun getLocationPermissionsRequest(): LocationPermissionsRequest
    fun getBackgroundLocationRequest(context: Context): BackgroundLocationRequest
}
