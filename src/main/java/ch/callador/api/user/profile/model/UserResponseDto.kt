/*
 * API user profile payload in which picket and notification are required, while the other fields
 * are optional and get defaults during conversion.
 */
package ch.callador.api.user.profile.model

data class UserResponseDto(
    val firstName: String?,
    val lastName: String?,
    val certificate: UserCertificateDto?,
    val picket: Boolean,
    val notification: UserNotificationDto,
    val geolocation: UserGeolocationDto?,
    val engagementManagement: UserEngagementManagementDto?
)
