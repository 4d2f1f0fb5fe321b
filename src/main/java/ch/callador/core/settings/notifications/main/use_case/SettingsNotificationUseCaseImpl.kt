/*
 * Passes the test push request from the settings straight to NotificationsRepository, without
 * catching anything.
 */
package ch.callador.core.settings.notifications.main.use_case

import ch.callador.core.notifications.repository.NotificationsRepository

class SettingsNotificationUseCaseImpl(
    private val notificationsRepository: NotificationsRepository
) : SettingsNotificationUseCase {

    override suspend fun sendTestPush() {
        notificationsRepository.sendTestPush()
    }
}
