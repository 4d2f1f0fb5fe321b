/*
 * Production source of the location objects. It builds the permission checker, the permission
 * requester and the background location request, passing the caller's context to those that take
 * one.
 */
package ch.callador.lib_location.service_locator

import android.content.Context
import ch.callador.core.background_location.request.BackgroundLocationRequest
import ch.callador.core.generic.permissions.location.LocationPermissions
import ch.callador.core.generic.permissions.location.LocationPermissionsRequest
import ch.callador.core.service_locator.ServiceLocatorLocation
import ch.callador.lib_location.device.permissions.LocationPermissionsImpl
import ch.callador.lib_location.device.permissions.LocationPermissionsRequestImpl
import ch.callador.lib_location.location.BackgroundLocationRequestImpl

/**
 * Builds a new object on every call.
 */
object ServiceLocatorLocationProduction : ServiceLocatorLocation {

    /**
     * A fresh checker on each call is enough, because LocationPermissionsImpl asks the system at
     * every check and keeps no state besides the context.
     */
    override fun getLocationPermissions(context: Context): LocationPermissions {
        return LocationPermissionsImpl(context)
    }

    /**
     * Unlike the other two, it is built without a context.
     */
    override fun getLocationPermissionsRequest(): LocationPermissionsRequest {
        return LocationPermissionsRequestImpl()
    }

    /**
     * Uses the default interval and distance of BackgroundLocationRequestImpl.
     */
    override fun getBackgroundLocationRequest(context: Context): BackgroundLocationRequest {
        return BackgroundLocationRequestImpl(context)
    }
}
