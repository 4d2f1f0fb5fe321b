/*
 * Tests that AttendeesSelectionUseCaseImpl selects one attendee and deselects it through the
 * repository. The fake keeps a single nullable id and reports a selection exactly when that id is
 * non-null. The test checks hasSelected before any call, after select and after deselect.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.model.AttendeesAction
import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AttendeesSelectionUseCaseImplTest {

    /** Keeps one selected id the way the repositories do. */
    private class FakeAttendeesRepository : AttendeesRepository {
        /**
         * Null means nothing is selected; selecting again replaces the id instead of adding a
         * second one.
         */
        var selectedId: String? = null

        override fun attendeesLiveData(): LiveData<List<Attendee>> = MutableLiveData()
        override fun interventionsLiveData(): LiveData<List<AttendeeIntervention>> = MutableLiveData()
        override suspend fun fetchAttendeesBy(interventionId: Int) {}
        override fun selectAttendee(id: String) { selectedId = id }
        override fun deselectAttendee() { selectedId = null }
        override fun hasSelectedAttendee(): Boolean = selectedId != null
        /**
         * Always null, so the test reads the chosen id from selectedId rather than through an
         * Attendee.
         */
        override fun getSelectedAttendee(): Attendee? = null
        override fun getCheckedAttendees(): List<Attendee> = emptyList()
        override fun checkAttendee(id: String) {}
        override fun checkAttendees(ids: List<String>) {}
        override fun uncheckAttendee(id: String) {}
        override fun uncheckAttendees() {}
        override suspend fun changeAttendeesStatus(interventionId: Int, attendeeWithNewStatus: List<AttendeeWithNewStatus>) {}
        override suspend fun submitAction(interventionId: Int, action: AttendeesAction, attendeesIds: List<Int>) {}
    }

    @Test
    fun selectsOneAttendeeAndDeselectsIt() {
        val repository = FakeAttendeesRepository()
        val useCase = AttendeesSelectionUseCaseImpl(repository)
        // A new fake starts with nothing selected, so hasSelected must be false before any call.
        assertFalse(useCase.hasSelected())

        useCase.select("1_3")
        assertTrue(useCase.hasSelected())
        // Confirms that the exact id reached the repository, not only that some selection exists.
        assertEquals("1_3", repository.selectedId)

        useCase.deselect()
        // Deselect must clear the state again so that hasSelected returns to false.
        assertFalse(useCase.hasSelected())
    }
}
