/*
 * Carries the single flag stating whether notification escalation is enabled.
 */
package ch.callador.core.configuration.model

data class NotificationEscalationConfiguration(val enabled: Boolean)
