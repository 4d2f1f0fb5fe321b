/*
 * Tests how AttendeesChangeStatusUseCaseImpl moves the selected attendee, or every checked
 * attendee, to a next status. The fake repository logs each relevant call as a string in order.
 * Each test therefore checks both what was sent and the sequence: the status change, then deselect
 * or uncheckAll, then a fetch for the same intervention. Each attendee gets its next statuses from
 * the test, and the requested ids pick among those statuses' types. When any attendee has no match
 * the call throws before the log gets an entry.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeStatuses
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.model.AttendeesAction
import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.model.AttendeesStatusLabel
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.ACCEPTED
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.AVAILABLE
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.MISSION_CREATED
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum.REFUSED_RESOLVER
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class AttendeesChangeStatusUseCaseImplTest {

    private class FakeAttendeesRepository : AttendeesRepository {
        var selected: Attendee? = null
        var checked: List<Attendee> = emptyList()
        /**
         * Call log entries look like "change <intervention> <user>-><status>, ...", "deselect",
         * "uncheckAll" and "fetch <intervention>". An empty log means the use case touched none of
         * these methods.
         */
        val calls = mutableListOf<String>()

        override fun attendeesLiveData(): LiveData<List<Attendee>> = MutableLiveData()
        override fun interventionsLiveData(): LiveData<List<AttendeeIntervention>> = MutableLiveData()
        override suspend fun fetchAttendeesBy(interventionId: Int) { calls += "fetch $interventionId" }
        override fun selectAttendee(id: String) {}
        override fun deselectAttendee() { calls += "deselect" }
        override fun hasSelectedAttendee(): Boolean = selected != null
        override fun getSelectedAttendee(): Attendee? = selected
        override fun getCheckedAttendees(): List<Attendee> = checked
        override fun checkAttendee(id: String) {}
        override fun checkAttendees(ids: List<String>) {}
        override fun uncheckAttendee(id: String) {}
        override fun uncheckAttendees() { calls += "uncheckAll" }
        override suspend fun changeAttendeesStatus(interventionId: Int, attendeeWithNewStatus: List<AttendeeWithNewStatus>) {
            // joinToString separates entries with ", " by default, so two attendees are logged as
            // "5->21, 6->22".
            calls += "change $interventionId " +
                attendeeWithNewStatus.joinToString { "${it.userId}->${it.newStatusId}" }
        }
        override suspend fun submitAction(interventionId: Int, action: AttendeesAction, attendeesIds: List<Int>) {}
    }

    /**
     * The status id and type vary, and the name is the type's name. The remaining constructor
     * arguments are fixed for every status.
     */
    private fun status(id: Int, type: ResolverStatusTypeEnum) = AttendeesStatus(
        id, type.name, type, null,
        AttendeesStatusLabel(null, true), AttendeesStatusLabel(null, true), false, false
    )

    /**
     * Each attendee has id "<userId>_3", intervention 3 and current status 1 of type AVAILABLE.
     * The varargs become its next statuses in the given order.
     */
    private fun attendee(userId: Int, vararg next: AttendeesStatus) = Attendee(
        "${userId}_3", userId, 3, "A", "B", null, false, emptyList(),
        AttendeeStatuses(status(1, AVAILABLE), next.toList()),
        null, null, null, null, false, false
    )

    /**
     * JUnit creates a new instance of the test class for each test, so each test starts with a
     * fresh fake and an empty call log.
     */
    private val repository = FakeAttendeesRepository()
    private val useCase = AttendeesChangeStatusUseCaseImpl(repository)

    @Test
    fun withoutSelectionOrCheckedAttendeesNothingHappens() = runBlocking {
        // With nothing selected and nothing checked, both calls must log nothing, not even a
        // fetch.
        useCase.changeStatusToSelectedAttendee(3, listOf(ACCEPTED.id))
        useCase.changeStatusToCheckedAttendees(3, listOf(ACCEPTED.id))

        assertTrue(repository.calls.isEmpty())
    }

    @Test
    fun selectedAttendeeMovesToItsFirstNextStatusOfARequestedTypeThenIsDeselected() = runBlocking {
        repository.selected = attendee(
            5, status(20, REFUSED_RESOLVER), status(21, MISSION_CREATED), status(22, ACCEPTED)
        )

        // Trace: the next statuses are 20 REFUSED_RESOLVER, 21 MISSION_CREATED and 22 ACCEPTED.
        // The expected 21 is the first match in the attendee's own order, even though the request
        // lists ACCEPTED first.
        useCase.changeStatusToSelectedAttendee(3, listOf(ACCEPTED.id, MISSION_CREATED.id))

        assertEquals(listOf("change 3 5->21", "deselect", "fetch 3"), repository.calls)
    }

    @Test
    fun checkedAttendeesEachGetTheirOwnStatusThenAreUnchecked() = runBlocking {
        repository.checked = listOf(
            attendee(5, status(21, MISSION_CREATED)),
            attendee(6, status(22, ACCEPTED))
        )

        // Each attendee is matched against its own next statuses: user 5 only offers 21 and user 6
        // only offers 22. Both are sent in one change call.
        useCase.changeStatusToCheckedAttendees(3, listOf(ACCEPTED.id, MISSION_CREATED.id))

        assertEquals(listOf("change 3 5->21, 6->22", "uncheckAll", "fetch 3"), repository.calls)
    }

    @Test
    fun anAttendeeWithoutARequestedNextStatusStopsTheWholeChange() = runBlocking {
        repository.checked = listOf(
            attendee(5, status(20, REFUSED_RESOLVER)),
            attendee(6, status(22, ACCEPTED))
        )

        try {
            // User 5 only offers REFUSED_RESOLVER, so no ACCEPTED status is found for it. User 6
            // would match, which shows that the failure is not skipped per attendee.
            useCase.changeStatusToCheckedAttendees(3, listOf(ACCEPTED.id))
            fail("expected NoSuchElementException")
        } catch (expected: NoSuchElementException) {
        }

        // The empty log shows that no change, uncheck or fetch reached the repository once one
        // attendee lacked a match.
        assertTrue(repository.calls.isEmpty())
    }
}
