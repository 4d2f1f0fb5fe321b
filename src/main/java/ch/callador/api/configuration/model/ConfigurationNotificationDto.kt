package ch.callador.api.configuration.model

/**
 * The notification settings of the App.
 */
data class ConfigurationNotificationDto(
    val escalation: ConfigurationNotificationEscalationDto
)
