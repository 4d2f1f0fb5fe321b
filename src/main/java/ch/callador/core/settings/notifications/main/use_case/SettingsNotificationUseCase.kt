package ch.callador.core.settings.notifications.main.use_case

/**
 * Notification actions offered in the settings.
 */
interface SettingsNotificationUseCase {

    /**
     * Asks the server to send a test push to this device; failures are thrown.
     */
    suspend fun sendTestPush()
}
