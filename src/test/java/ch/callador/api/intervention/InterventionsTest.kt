/*
 * Checks the interventions list and detail against the server, and the rules for changing the
 * user's status on an intervention. detailRepository builds a detail repository for one
 * intervention with an attendees status repository on the same client. fetchDetail fetches it,
 * idles the main looper and returns the LiveData's data. After a status change, the tests refetch
 * both detail and list to see the server's new state, and assertBadRequest covers changes the
 * server must refuse.
 */
package ch.callador.api.intervention

import ch.callador.api.ApiTestBackend
import ch.callador.api.intervention.attendees.repository.ApiAttendeesStatusRepository
import ch.callador.api.intervention.detail.repository.ApiInterventionDetailRepository
import ch.callador.api.intervention.list.repository.ApiInterventionsRepository
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.generic.exceptions.BadRequestException
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.list.model.isActive
import ch.callador.core.intervention.transports.enums.TransportType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InterventionsTest {

    private val backend = ApiTestBackend()
    /**
     * A getter, so each access asks the factory for the authorized client.
     */
    private val client get() = backend.clients.getAuthorizationApiClient()
    /**
     * A fixed position without altitude, sent with every status change.
     */
    private val gps = GpsInfo(47.14, 7.25, null, 8f, 1_000L)

    @After
    fun tearDown() = backend.shutdown()

    private fun detailRepository(id: Int) =
        ApiInterventionDetailRepository.instance(client, id, ApiAttendeesStatusRepository.instance(client))

    private fun fetchDetail(id: Int): InterventionDetail = runBlocking {
        val repository = detailRepository(id)
        repository.fetchBy(id)
        ShadowLooper.idleMainLooper()
        repository.interventionStateLiveData().value!!.data!!
    }

    @Test
    fun `the list holds the user's interventions, active and finished, with his status`() = runBlocking {
        backend.login(SeedUsers.PICKET)
        val repository = ApiInterventionsRepository(client)

        repository.fetchAll()
        ShadowLooper.idleMainLooper()

        val interventions = repository.interventionsStateLiveData().value!!.data!!.associateBy { it.id }
        // The PICKET user's list holds exactly 1001, which is active, and 1003, which is finished.
        assertEquals(setOf(1001, 1003), interventions.keys)
        assertTrue(interventions.getValue(1001).isActive())
        assertFalse(interventions.getValue(1003).isActive())
        // In the list, userStatus is the status itself; in the detail it has current and next.
        assertEquals("In charge", interventions.getValue(1001).userStatus!!.name)
    }

    @Test
    fun `a user status change is seen in the detail and the list`() = runBlocking {
        backend.login(SeedUsers.PLAIN)
        val before = fetchDetail(1001)
        assertEquals("Alerted", before.userStatus!!.current.name)
        // From Alerted, the allowed next statuses are ids 2 and 3.
        assertEquals(listOf(2, 3), before.userStatus!!.next!!.map { it.id })
        assertEquals("Rue Centrale, 12, 3rd floor, Bienne", before.location)

        // Status 2 by car makes the user Accepted, after which the allowed next statuses become 4
        // and 3.
        detailRepository(1001).changeUserStatus(1001, 2, TransportType.CAR, gps)

        val after = fetchDetail(1001)
        assertEquals("Accepted", after.userStatus!!.current.name)
        assertEquals(listOf(4, 3), after.userStatus!!.next!!.map { it.id })
        // also starts the fetch; the next line idles the looper so that its result is delivered.
        val list = ApiInterventionsRepository(client).also { it.fetchAll() }
        ShadowLooper.idleMainLooper()
        assertEquals("Accepted", list.interventionsStateLiveData().value!!.data!!.first { it.id == 1001 }.userStatus!!.name)
    }

    @Test
    fun `a change the status doesn't allow, or on a finished intervention, is refused`() = runBlocking {
        backend.login(SeedUsers.PLAIN)
        // Accepted needs a transport.
        assertBadRequest { detailRepository(1001).changeUserStatus(1001, 2, null, gps) }
        // Mission created can't follow Alerted.
        assertBadRequest { detailRepository(1001).changeUserStatus(1001, 4, TransportType.CAR, gps) }
        // 1003 is finished, so any change, here to status 13, is refused, and its next list is
        // empty.
        assertBadRequest { detailRepository(1003).changeUserStatus(1003, 13, TransportType.CAR, gps) }
        assertTrue(fetchDetail(1003).userStatus!!.next!!.isEmpty())
        // The user is still Alerted after the refused calls, so none of them changed the server.
        assertEquals("Alerted", fetchDetail(1001).userStatus!!.current.name)
    }

    /**
     * A local helper instead of assertThrows: the block is suspend, and this function can call it
     * without wrapping it in runBlocking. Any other exception propagates and fails the test, and a
     * block that completes normally ends in AssertionError.
     */
    private suspend fun assertBadRequest(block: suspend () -> Unit) {
        try {
            block()
        } catch (expected: BadRequestException) {
            return
        }
        throw AssertionError("BadRequestException expected")
    }
}
