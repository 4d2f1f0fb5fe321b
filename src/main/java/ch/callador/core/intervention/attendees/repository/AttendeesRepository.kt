package ch.callador.core.intervention.attendees.repository

import androidx.lifecycle.LiveData
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.model.AttendeesAction

/**
 * The attendees of an intervention's event, with the one selected attendee and the checked ones.
 * Attendee ids are Attendee.id; status changes and actions take userIds.
 */
interface AttendeesRepository {
    fun attendeesLiveData(): LiveData<List<Attendee>>
    fun interventionsLiveData(): LiveData<List<AttendeeIntervention>>
    suspend fun fetchAttendeesBy(interventionId: Int)

    fun selectAttendee(id: String)
    fun deselectAttendee()
    fun hasSelectedAttendee(): Boolean
    fun getSelectedAttendee(): Attendee?

    fun getCheckedAttendees(): List<Attendee>
    fun checkAttendee(id: String)
    fun checkAttendees(ids: List<String>)
    fun uncheckAttendee(id: String)
    fun uncheckAttendees()

    suspend fun changeAttendeesStatus(
        interventionId: Int,
        attendeeWithNewStatus: List<AttendeeWithNewStatus>
    )

    suspend fun submitAction(
        interventionId: Int,
        action: AttendeesAction,
        attendeesIds: List<Int>
    )
}
