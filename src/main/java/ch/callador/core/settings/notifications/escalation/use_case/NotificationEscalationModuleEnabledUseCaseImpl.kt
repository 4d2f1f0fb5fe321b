/*
 * Answers whether notification escalation is offered by reading the notification configuration on
 * each call; nothing is cached here.
 */
package ch.callador.core.settings.notifications.escalation.use_case

import ch.callador.core.configuration.repository.ConfigurationRepository

class NotificationEscalationModuleEnabledUseCaseImpl(
    private val configurationRepository: ConfigurationRepository
) : NotificationEscalationModuleEnabledUseCase {

    /**
     * A missing notification configuration counts as disabled.
     */
    override fun isEnabled(): Boolean =
        configurationRepository.getNotificationConfiguration()?.escalation?.enabled ?: false
}
