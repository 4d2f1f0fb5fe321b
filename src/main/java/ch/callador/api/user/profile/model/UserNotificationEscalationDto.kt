/*
 * Required escalation flag, so the converter reads it without any default.
 */
package ch.callador.api.user.profile.model

data class UserNotificationEscalationDto(
    val active: Boolean
)
