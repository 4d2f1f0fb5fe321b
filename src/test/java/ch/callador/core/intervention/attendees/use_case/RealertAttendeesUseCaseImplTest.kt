/*
 * Tests the realert use case over a fake attendees repository. The fake logs fetch, uncheck-all
 * and submit calls as strings, in call order. attendeesLiveData exposes only attendees whose
 * status type is FIRST_RESOLVER. realert submits a REALERT action with the user ids of the checked
 * attendees, then unchecks all attendees and refetches the intervention. With nothing checked,
 * realert does nothing.
 */
package ch.callador.core.intervention.attendees.use_case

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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealertAttendeesUseCaseImplTest {

    /**
     * Most members are empty stubs. Only fetchAttendeesBy, uncheckAttendees and submitAction write
     * to calls, so the log shows their order.
     */
    private class FakeAttendeesRepository : AttendeesRepository {
        val attendees = MutableLiveData<List<Attendee>>()
        var checked: List<Attendee> = emptyList()
        val calls = mutableListOf<String>()

        override fun attendeesLiveData(): LiveData<List<Attendee>> = attendees
        override fun interventionsLiveData(): LiveData<List<AttendeeIntervention>> = MutableLiveData()
        override suspend fun fetchAttendeesBy(interventionId: Int) { calls += "fetch $interventionId" }
        override fun selectAttendee(id: String) {}
        override fun deselectAttendee() {}
        override fun hasSelectedAttendee(): Boolean = false
        override fun getSelectedAttendee(): Attendee? = null
        override fun getCheckedAttendees(): List<Attendee> = checked
        override fun checkAttendee(id: String) {}
        override fun checkAttendees(ids: List<String>) {}
        override fun uncheckAttendee(id: String) {}
        override fun uncheckAttendees() { calls += "uncheckAll" }
        override suspend fun changeAttendeesStatus(interventionId: Int, attendeeWithNewStatus: List<AttendeeWithNewStatus>) {}
        override suspend fun submitAction(interventionId: Int, action: AttendeesAction, attendeesIds: List<Int>) {
            calls += "submit $interventionId $action $attendeesIds"
        }
    }

    /**
     * The string id combines the user id with the fixed 7, and the user id is also passed on its
     * own. The status takes its id and name from the enum type, and a null type gives no statuses.
     */
    private fun attendee(userId: Int, type: ResolverStatusTypeEnum?) = Attendee(
        "${userId}_7", userId, 7, "A", "B", null, false, emptyList(),
        type?.let {
            val status = AttendeesStatus(
                it.id, it.name, it, null,
                AttendeesStatusLabel(null, true), AttendeesStatusLabel(null, true), false, false
            )
            AttendeeStatuses(status, null)
        },
        null, null, null, null, false, false
    )

    private val repository = FakeAttendeesRepository()
    private val useCase = RealertAttendeesUseCaseImpl(repository)

    @Test
    fun onlyFirstResolversAreListed() {
        val first = attendee(1, ResolverStatusTypeEnum.FIRST_RESOLVER)
        val listed = useCase.attendeesLiveData()
        // An empty observer keeps the filtered LiveData updating.
        listed.observeForever { }

        // The AVAILABLE attendee and the one without statuses are dropped; only the first resolver
        // remains.
        repository.attendees.value = listOf(
            attendee(2, ResolverStatusTypeEnum.AVAILABLE), first, attendee(3, null)
        )

        assertEquals(listOf(first), listed.value)
    }

    @Test
    fun realertWithNothingCheckedDoesNothing() = runBlocking {
        // Nothing is checked, so nothing is submitted, unchecked or fetched.
        useCase.realert(7)

        assertTrue(repository.calls.isEmpty())
    }

    @Test
    fun realertSubmitsCheckedUserIdsThenUnchecksAndRefetches() = runBlocking {
        repository.checked = listOf(
            attendee(4, ResolverStatusTypeEnum.FIRST_RESOLVER),
            attendee(5, ResolverStatusTypeEnum.FIRST_RESOLVER)
        )

        useCase.realert(7)

        // The submit carries the user ids 4 and 5, not the string ids. Uncheck and fetch follow in
        // that order, with the same intervention id 7.
        assertEquals(listOf("submit 7 REALERT [4, 5]", "uncheckAll", "fetch 7"), repository.calls)
    }
}
