/*
 * Reports to the server that a notification reached this device, and asks the server to send a
 * test push. Neither call keeps state or catches what throwExceptionIfNeeded throws.
 */
package ch.callador.api.notifications.repository

import ch.callador.api.api.ApiNotifications
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.notifications.model.NotificationReceivedBodyDto
import ch.callador.core.notifications.repository.NotificationsRepository

class ApiNotificationsRepository(
    private val apiClient: ApiClient
) : NotificationsRepository {

    /**
     * receivingTime is passed through unchanged, so formatting it is left to the caller.
     */
    override suspend fun setAsReceived(notificationId: String, appUUID: String, receivingTime: String) {
        val notifications = apiClient.retrofit.create(ApiNotifications::class.java)
        notifications.setAsReceived(notificationId, NotificationReceivedBodyDto(appUUID, receivingTime))
            .throwExceptionIfNeeded()
    }

    override suspend fun sendTestPush() {
        val notifications = apiClient.retrofit.create(ApiNotifications::class.java)
        notifications.sendTestPush().throwExceptionIfNeeded()
    }
}
