package ch.callador.core.generic.permissions.location

interface LocationPermissions {
    fun isForegroundLocationPermissionGranted(): Boolean
    fun isForegroundLocationPermissionNotGranted(): Boolean
    fun isBackgroundLocationPermissionGranted(): Boolean
    fun isBackgroundLocationPermissionNotGranted(): Boolean

    /**
     * True when the app has no location permission at all.
     */
    fun isLocationPermissionNotGranted(): Boolean
}
