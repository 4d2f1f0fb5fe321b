/*
 * Continuous geolocation settings from the API, with type as a raw string.
 */
package ch.callador.api.user.profile.model

data class UserContinuousGeolocationDto(
    val enabled: Boolean,
    val active: Boolean,
    val editable: Boolean,
    val type: String,
    val distanceInMetersForUpdates: Int
)
