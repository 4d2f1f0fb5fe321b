/*
 * Holds the continuous settings, which are null when the API omits them.
 */
package ch.callador.api.user.profile.model

data class UserGeolocationDto(
    val continuous: UserContinuousGeolocationDto?
)
