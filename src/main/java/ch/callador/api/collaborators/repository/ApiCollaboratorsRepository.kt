/*
 * Serves attendee data for an intervention by calling the collaborators endpoint through the
 * shared Retrofit client. It turns the returned collaborators into attendees and publishes them
 * through LiveData. Callers observe attendeesLiveData() and then trigger fetchAttendeesBy(),
 * because the fetch returns nothing itself. Selection and checking keep no state here: the query
 * methods return null, false or an empty list.
 */
package ch.callador.api.collaborators.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.callador.api.api.ApiCollaborators
import ch.callador.api.api.client.ApiClient
import ch.callador.api.collaborators.converter.toAttendees
import ch.callador.api.collaborators.model.InterventionCollaboratorsResponseDto
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.model.AttendeesAction
import ch.callador.core.intervention.attendees.repository.AttendeesRepository

class ApiCollaboratorsRepository(private val apiClient: ApiClient) : AttendeesRepository {

    /**
     * Only fetchAttendeesBy writes this. It has no value until the first successful fetch.
     */
    private val _attendeesLiveData = MutableLiveData<List<Attendee>>()
    override fun attendeesLiveData(): LiveData<List<Attendee>> = _attendeesLiveData

    /**
     * Each call returns a new empty LiveData, which never emits.
     */
    override fun interventionsLiveData(): LiveData<List<AttendeeIntervention>> = MutableLiveData()

    override suspend fun fetchAttendeesBy(interventionId: Int) {
        val collaboratorsApi = apiClient.retrofit.create(ApiCollaborators::class.java)
        val response = collaboratorsApi.getCollaborators(interventionId)
        // Any non-success status throws. The message is the error body's text and is null when
        // there is no error body.
        if (!response.isSuccessful) throw Exception(response.errorBody()?.string())
        // The !! throws NullPointerException if a successful response has no body.
        val attendees = response.body()!!.collaborators
            .toAttendees(interventionId)
        // postValue is safe to call off the main thread. Observers get the list later on the main
        // thread, and quick successive posts may deliver only the last one.
        _attendeesLiveData.postValue(attendees)
    }

    override suspend fun changeAttendeesStatus(
        interventionId: Int,
        attendeeWithNewStatus: List<AttendeeWithNewStatus>
    ) {
        TODO()
    }

    override suspend fun submitAction(
        interventionId: Int,
        action: AttendeesAction,
        attendeesIds: List<Int>
    ) {
        TODO()
    }

    override fun deselectAttendee() {
    }

    override fun selectAttendee(id: String) {
    }

    override fun getSelectedAttendee(): Attendee? {
        return null
    }

    override fun hasSelectedAttendee(): Boolean = false

    override fun getCheckedAttendees(): List<Attendee> {
        return emptyList()
    }

    override fun checkAttendee(id: String) {
    }

    override fun checkAttendees(ids: List<String>) {
    }

    override fun uncheckAttendee(id: String) {
    }

    override fun uncheckAttendees() {
    }
}
