package ch.callador.core.notifications.repository

/**
 * Server calls about push notifications; failures are thrown.
 */
interface NotificationsRepository {

    suspend fun setAsReceived(notificationId: String, appUUID: String, receivingTime: String)

    suspend fun sendTestPush()
}
