/*
 * Reduces the notification section to its escalation flag, wrapping it in the core escalation
 * configuration inside the notification configuration.
 */
package ch.callador.api.configuration.converter

import ch.callador.api.configuration.model.ConfigurationNotificationDto
import ch.callador.core.configuration.model.NotificationConfiguration
import ch.callador.core.configuration.model.NotificationEscalationConfiguration

internal fun ConfigurationNotificationDto.toNotificationConfiguration() = NotificationConfiguration(
    escalation = NotificationEscalationConfiguration(enabled = escalation.enabled)
)
