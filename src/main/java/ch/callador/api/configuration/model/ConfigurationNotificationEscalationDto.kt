package ch.callador.api.configuration.model

/**
 * Controls if the App should show the Notification Escalation page.
 *
 * @param enabled Indicates if the Notification Escalation page should be shown or not.
 */
data class ConfigurationNotificationEscalationDto(
    val enabled: Boolean
)
