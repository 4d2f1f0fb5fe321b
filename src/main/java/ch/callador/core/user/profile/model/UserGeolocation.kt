package ch.callador.core.user.profile.model

/**
 * The geolocation settings of the user; only continuous geolocation so far.
 */
data class UserGeolocation(
    val continuous: UserContinuousGeolocation
)
