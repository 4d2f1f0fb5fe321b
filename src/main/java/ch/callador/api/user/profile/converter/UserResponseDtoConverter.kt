/*
 * Maps the API user profile DTO onto the core User model, replacing each missing optional value
 * with a fixed default so that no null is passed on.
 */
package ch.callador.api.user.profile.converter

import ch.callador.api.user.profile.model.UserResponseDto
import ch.callador.core.background_location.enums.ContinuousGeolocationType
import ch.callador.core.user.profile.model.User
import ch.callador.core.user.profile.model.UserContinuousGeolocation
import ch.callador.core.user.profile.model.UserGeolocation

fun UserResponseDto.toUser(): User {
    // A present type string must match a ContinuousGeolocationType constant name exactly, because
    // valueOf throws IllegalArgumentException otherwise; a missing continuous block yields
    // NOT_PRECISE and 150 metres.
    return User(
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        // TODO: should keep Date format?
        certificateExpirationDate = certificate?.expirationDate ?: "",
        isPicket = picket,
        hasEngagementManagementActive = engagementManagement?.active ?: false,
        hasEscalationActive = notification.escalation.active,
        geolocation = UserGeolocation(
            UserContinuousGeolocation(
                enabled = geolocation?.continuous?.enabled ?: false,
                active = geolocation?.continuous?.active ?: false,
                editable = geolocation?.continuous?.editable ?: false,
                type = geolocation?.continuous?.type?.let { ContinuousGeolocationType.valueOf(it) } ?: ContinuousGeolocationType.NOT_PRECISE,
                distanceInMetersForUpdates = geolocation?.continuous?.distanceInMetersForUpdates ?: 150
            )
        )
    )
}
