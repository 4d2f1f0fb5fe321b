package ch.callador.core.notifications.use_case

/**
 * Acknowledges received push notifications to the server.
 */
interface NotificationsUseCase {

    /**
     * Blocks until the server has answered, so call it off the main thread; failures are thrown.
     */
    fun setAsReceived(notificationId: String, appUUID: String, receivingTime: String)
}
