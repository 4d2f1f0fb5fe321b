package ch.callador.api.notifications.model

/**
 * @param appUUID The device that received the notification.
 * @param receivingTime When it was received, as the App formats it.
 */
data class NotificationReceivedBodyDto(
    val appUUID: String,
    val receivingTime: String
)
