package ch.callador.core.configuration.model

/**
 * Notification settings of the customer; only escalation so far.
 */
data class NotificationConfiguration(val escalation: NotificationEscalationConfiguration)
