/*
 * Tests the attendee and collaborator repositories against the in-process test backend for
 * intervention 1001: a login picks the user, repository calls go to the server, and the assertions
 * check either the LiveData the repository fills or the server's JSON state directly. Fetches are
 * asynchronous, so each read idles Robolectric's main looper before taking the LiveData value. The
 * mission-leader rules are checked by switching the logged-in user between the seeded PICKET and
 * PLAIN accounts and expecting BadRequestException.
 */
package ch.callador.api.intervention.attendees

import ch.callador.api.ApiTestBackend
import ch.callador.api.collaborators.repository.ApiCollaboratorsRepository
import ch.callador.api.intervention.attendees.repository.ApiAttendeesRepository
import ch.callador.api.intervention.attendees.repository.ApiAttendeesStatusRepository
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.generic.exceptions.BadRequestException
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.model.AttendeesAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AttendeesTest {

    private val backend = ApiTestBackend()
    /**
     * A getter rather than a stored value, so each use asks the backend's clients again instead of
     * keeping one client from construction time.
     */
    private val client get() = backend.clients.getAuthorizationApiClient()

    @After
    fun tearDown() = backend.shutdown()

    private fun attendeesRepository() = ApiAttendeesRepository(client, ApiAttendeesStatusRepository.instance(client))

    /**
     * Fetches intervention 1001, runs the work queued on the main looper so the LiveData holds its
     * value, then keys the list by attendee id; with a duplicate id, associateBy keeps the last
     * entry.
     */
    private fun ApiAttendeesRepository.fetch(): Map<String, Attendee> = runBlocking {
        fetchAttendeesBy(1001)
        ShadowLooper.idleMainLooper()
        attendeesLiveData().value!!.associateBy { it.id }
    }

    /**
     * Reads the server's own state rather than the repository, so it shows what the server
     * recorded; first throws NoSuchElementException when no attendee has both ids.
     */
    private fun alertCount(userId: Int, interventionId: Int) = backend.server.state.getAsJsonObject("interventions")
        .getAsJsonArray("attendees").map { it.asJsonObject }
        .first { it.get("userId").asInt == userId && it.get("interventionId").asInt == interventionId }
        .get("alertCount").asInt

    @Test
    fun `the event's attendees are listed, and a status patch shows on the next fetch`() = runBlocking {
        backend.login(SeedUsers.PICKET)
        val repository = attendeesRepository()

        val before = repository.fetch()
        // The event lists nine attendees, and the lookups below use string ids such as "4_1001"
        // and "3_1002".
        assertEquals(9, before.size)
        assertEquals("Refused", before.getValue("4_1001").status!!.current.name)
        assertEquals("Alerted", before.getValue("3_1002").status!!.current.name)
        assertEquals("fire_brigade", before.getValue("4_1001").groupIconName)
        assertEquals("Anna", before.getValue("1_1001").firstName)

        // Status id 2 is the one the next assertion expects to read back as "Accepted".
        repository.changeAttendeesStatus(1001, listOf(AttendeeWithNewStatus(userId = 4, newStatusId = 2)))

        val after = repository.fetch()
        assertEquals("Accepted", after.getValue("4_1001").status!!.current.name)
        // After the change, the attendee's next statuses are expected to be ids 4 and 3, in that
        // order.
        assertEquals(listOf(4, 3), after.getValue("4_1001").status!!.next!!.map { it.id })
    }

    @Test
    fun `realert goes to alerted attendees only, and only from the mission leader`() = runBlocking {
        backend.login(SeedUsers.PICKET)
        val repository = attendeesRepository()

        // A single realert of user 5 is expected to leave the server's counter for user 5 at 3.
        repository.submitAction(1001, AttendeesAction.REALERT, listOf(5))
        assertEquals(3, alertCount(5, 1001))

        // User 3 has accepted in 1001, the intervention the action is made for.
        expectBadRequest { repository.submitAction(1001, AttendeesAction.REALERT, listOf(3)) }
        // The rejected realert must leave user 3's counter unchanged at 1.
        assertEquals(1, alertCount(3, 1001))

        // From here on the PLAIN user is logged in, so the status change below is expected to be
        // refused.
        backend.login(SeedUsers.PLAIN)
        expectBadRequest { repository.changeAttendeesStatus(1001, listOf(AttendeeWithNewStatus(5, 2))) }
    }

    @Test
    fun `collaborators are listed with their names and phones`() = runBlocking {
        backend.login(SeedUsers.PLAIN)
        val repository = ApiCollaboratorsRepository(client)

        repository.fetchAttendeesBy(1001)
        ShadowLooper.idleMainLooper()

        val collaborators = repository.attendeesLiveData().value!!.associateBy { it.userId }
        assertEquals(setOf(2, 3, 6), collaborators.keys)
        assertEquals("Rochat", collaborators.getValue(2).lastName)
        assertNull(collaborators.getValue(2).phone)
        assertEquals("+41 79 555 03 03", collaborators.getValue(3).phone)
    }

    /**
     * Passes only when block throws BadRequestException. fail throws an AssertionError, which this
     * catch does not take, so a block that returns normally fails the test, and any other
     * exception propagates.
     */
    private suspend fun expectBadRequest(block: suspend () -> Unit) {
        try {
            block()
            fail("BadRequestException expected")
        } catch (expected: BadRequestException) {
        }
    }
}
