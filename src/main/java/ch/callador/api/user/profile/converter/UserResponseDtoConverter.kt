package ch.callador.api.user.profile.converter

import ch.callador.api.user.profile.model.UserResponseDto
import ch.callador.core.background_location.enums.ContinuousGeolocationType
import ch.callador.core.user.profile.model.User
import ch.callador.core.user.profile.model.UserContinuousGeolocation
import ch.callador.core.user.profile.model.UserGeolocation

/**
 * Missing names and expiration date become empty strings, and missing flags become false.
 * notification has no fallback. An unknown type string makes valueOf throw
 * IllegalArgumentException. A missing continuous block gives NOT_PRECISE and 150 metres.
 */
fun UserResponseDto.toUser(): User {
    return User(
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        // TODO: should keep Date format?
        certificateExpirationDate = certificate?.expirationDate ?: "",
        picket = picket,
        isEngagementManagementActive = engagementManagement?.active ?: false,
        escalationNotificationActive = notification.escalation.active,
        geolocation = UserGeolocation(
            UserContinuousGeolocation(
                isEnabled = geolocation?.continuous?.enabled ?: false,
                isActive = geolocation?.continuous?.active ?: false,
                isEditable = geolocation?.continuous?.editable ?: false,
                geolocationType = geolocation?.continuous?.type?.let { ContinuousGeolocationType.valueOf(it) } ?: ContinuousGeolocationType.NOT_PRECISE,
                distanceInMetersForUpdates = geolocation?.continuous?.distanceInMetersForUpdates ?: 150
            )
        )
    )
}
