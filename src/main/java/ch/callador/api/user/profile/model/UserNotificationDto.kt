/*
 * The notification settings of a received profile, holding its escalation part.
 */
package ch.callador.api.user.profile.model

data class UserNotificationDto(
    val escalation: UserNotificationEscalationDto
)
