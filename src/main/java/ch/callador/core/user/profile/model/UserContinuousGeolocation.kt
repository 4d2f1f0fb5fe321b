/*
 * Holds continuous geolocation settings: only active can change after creation.
 */
package ch.callador.core.user.profile.model

import ch.callador.core.background_location.enums.ContinuousGeolocationType

data class UserContinuousGeolocation(
    val enabled: Boolean,
    var active: Boolean,
    val editable: Boolean,
    val type: ContinuousGeolocationType,
    val distanceInMetersForUpdates: Int
)
