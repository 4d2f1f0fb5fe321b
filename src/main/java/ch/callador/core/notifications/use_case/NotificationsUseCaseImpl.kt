/*
 * Meets the blocking setAsReceived contract on top of the suspending repository call by holding
 * the calling thread until that call ends.
 */
package ch.callador.core.notifications.use_case

import ch.callador.core.notifications.repository.NotificationsRepository
import kotlinx.coroutines.runBlocking

class NotificationsUseCaseImpl(
    private val notificationsRepository: NotificationsRepository
) : NotificationsUseCase {

    override fun setAsReceived(notificationId: String, appUUID: String, receivingTime: String) {
        // runBlocking returns only once the repository call has finished, and it rethrows that
        // call's exception in the caller's thread.
        runBlocking {
            notificationsRepository.setAsReceived(notificationId, appUUID, receivingTime)
        }
    }
}
