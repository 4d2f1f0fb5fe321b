/*
 * Tests notification receipts and the test push against the test backend, checking the server's
 * "notifications" array directly. The default PLAIN login acknowledges its own notification, fails
 * on one that belongs to another user, and then sends a test push, which is expected to append a
 * record.
 */
package ch.callador.api.notifications

import ch.callador.api.user.authentication.startBackend
import ch.callador.api.notifications.repository.ApiNotificationsRepository
import ch.callador.api.user.authentication.login
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val backend = startBackend()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Re-reads the server state on each call, so every assertion sees the current array.
     */
    private fun notifications() = backend.server.state.getAsJsonArray("notifications").map { it.asJsonObject }

    @Test
    fun `a receipt is recorded on the user's notification, and a test push adds one`() = runBlocking {
        backend.login()
        val repository = ApiNotificationsRepository(backend.clients.getAuthorizationApiClient())

        repository.setAsReceived("5001", "device-1", "2024-05-01T10:00:00")
        // 5002 belongs to the other user
        assertThrows(Exception::class.java) { runBlocking { repository.setAsReceived("5002", "device-1", "2024-05-01T10:00:00") } }
        repository.sendTestPush()

        // single throws unless exactly one receipt was stored, which also shows the refused call
        // added none.
        val receipt = notifications().first { it.get("id").asString == "5001" }.getAsJsonArray("receipts").single().asJsonObject
        assertEquals("device-1", receipt.get("appUUID").asString)
        assertEquals(0, notifications().first { it.get("id").asString == "5002" }.getAsJsonArray("receipts").size())
        // last is the record the test push appended, with code TEST_PUSH for user 1.
        assertEquals("TEST_PUSH", notifications().last().get("code").asString)
        assertEquals(1, notifications().last().get("userId").asInt)
    }
}
