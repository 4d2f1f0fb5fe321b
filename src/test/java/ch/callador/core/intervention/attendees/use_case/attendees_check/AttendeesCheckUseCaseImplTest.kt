/*
 * Tests that AttendeesCheckUseCaseImpl passes single and bulk check and uncheck calls to the
 * repository. The fake repository records checked ids in an ordered set. The test drives the use
 * case through check, checkAll, uncheck and uncheckAll, and compares the fake's set after each
 * phase.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.model.AttendeesAction
import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class AttendeesCheckUseCaseImplTest {

    /** Keeps the checked ids the way the repositories do. */
    private class FakeAttendeesRepository : AttendeesRepository {
        /**
         * A linked set keeps insertion order and holds each id once; comparing it with setOf works
         * because Set equality ignores order.
         */
        val checkedIds = linkedSetOf<String>()

        /**
         * The members this use case does not need return empty LiveData or do nothing, only so the
         * fake satisfies the interface.
         */
        override fun attendeesLiveData(): LiveData<List<Attendee>> = MutableLiveData()
        override fun interventionsLiveData(): LiveData<List<AttendeeIntervention>> = MutableLiveData()
        override suspend fun fetchAttendeesBy(interventionId: Int) {}
        override fun selectAttendee(id: String) {}
        override fun deselectAttendee() {}
        override fun hasSelectedAttendee(): Boolean = false
        override fun getSelectedAttendee(): Attendee? = null
        override fun getCheckedAttendees(): List<Attendee> = emptyList()
        override fun checkAttendee(id: String) { checkedIds += id }
        /**
         * Adding a list to the set adds each id in turn, so an id that is already checked still
         * appears once.
         */
        override fun checkAttendees(ids: List<String>) { checkedIds += ids }
        override fun uncheckAttendee(id: String) { checkedIds -= id }
        override fun uncheckAttendees() { checkedIds.clear() }
        override suspend fun changeAttendeesStatus(interventionId: Int, attendeeWithNewStatus: List<AttendeeWithNewStatus>) {}
        override suspend fun submitAction(interventionId: Int, action: AttendeesAction, attendeesIds: List<Int>) {}
    }

    @Test
    fun checksAndUnchecksSingleAttendeesAndAllAtOnce() {
        val repository = FakeAttendeesRepository()
        val useCase = AttendeesCheckUseCaseImpl(repository)

        useCase.check("1_3")
        useCase.checkAll(listOf("2_3", "4_3"))
        useCase.uncheck("2_3")
        // Trace: check adds "1_3", checkAll adds "2_3" and "4_3", and uncheck removes "2_3", which
        // leaves two ids.
        assertEquals(setOf("1_3", "4_3"), repository.checkedIds)

        useCase.uncheckAll()
        // After uncheckAll the set must be empty no matter how its ids were added.
        assertEquals(emptySet<String>(), repository.checkedIds)
    }
}
