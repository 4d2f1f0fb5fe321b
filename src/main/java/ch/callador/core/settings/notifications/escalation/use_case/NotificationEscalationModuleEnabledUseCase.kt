package ch.callador.core.settings.notifications.escalation.use_case

/**
 * Whether the customer offers notification escalation.
 */
interface NotificationEscalationModuleEnabledUseCase {

    fun isEnabled(): Boolean
}
