/*
 * Keeps the attendee and intervention lists for one intervention in memory and publishes them to
 * observers through LiveData. A suspend fetch loads attendees and interventions from the API and
 * statuses from the status repository, then stores all three. Selection and check state live in
 * two helper objects that are kept across fetches. Every change to that state republishes the full
 * attendee list, built from the cached data plus the current selected id and checked ids. Status
 * changes and actions go straight to the API and do not refresh the cache.
 */
package ch.callador.api.intervention.attendees.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.callador.api.api.ApiAttendees
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.intervention.attendees.converter.toAttendeeInterventions
import ch.callador.api.intervention.attendees.converter.toAttendee
import ch.callador.api.intervention.attendees.converter.toAttendees
import ch.callador.api.intervention.attendees.model.AttendeeDto
import ch.callador.api.intervention.attendees.model.AttendeeInterventionDto
import ch.callador.api.intervention.attendees.model.AttendeesActionBodyDto
import ch.callador.api.intervention.attendees.patch.ReplaceAttendeeStatusPatchOperations
import ch.callador.api.intervention.attendees.repository.attendees_check.AttendeesCheckStatus
import ch.callador.api.intervention.attendees.repository.attendees_selection.AttendeesSelectionStatus
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeWithNewStatus
import ch.callador.core.intervention.attendees.model.AttendeesAction
import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.repository.AttendeesStatusRepository

class ApiAttendeesRepository(
    private val apiClient: ApiClient,
    private val attendeesStatusRepository: AttendeesStatusRepository
) : AttendeesRepository {

    /**
     * Selection and check state are held here rather than in the DTOs, so a new fetch replaces the
     * data without clearing them.
     */
    private val attendeesSelectionStatus: AttendeesSelectionStatus = AttendeesSelectionStatus()
    private val attendeesCheckStatus: AttendeesCheckStatus = AttendeesCheckStatus()
    private val _interventionLiveData: MutableLiveData<List<AttendeeIntervention>> = MutableLiveData()
    private val _attendeesLiveData: MutableLiveData<List<Attendee>> = MutableLiveData()

    /**
     * These three caches stay null until the first fetch succeeds, and the read methods below rely
     * on that.
     */
    private var attendeesDto: List<AttendeeDto>? = null
    private var interventionsDto: List<AttendeeInterventionDto>? = null
    private var attendeesStatuses: List<AttendeesStatus>? = null

    override fun interventionsLiveData(): LiveData<List<AttendeeIntervention>> = _interventionLiveData

    override fun attendeesLiveData(): LiveData<List<Attendee>> = _attendeesLiveData

    /**
     * Throws on a non-success response before touching any cache. If the status lookup then
     * throws, the caches keep their earlier values.
     */
    override suspend fun fetchAttendeesBy(interventionId: Int) {
        val attendeesApiService = apiClient.retrofit.create(ApiAttendees::class.java)

        val response = attendeesApiService.getAttendees(interventionId)
        // The exception message is the raw error body text and may be null.
        if (!response.isSuccessful) throw Exception(response.errorBody()?.string())

        attendeesStatuses = attendeesStatusRepository.getAttendeesStatus(interventionId)
        // A successful response is assumed to have a body; a missing body throws a
        // NullPointerException here.
        attendeesDto = response.body()!!.attendees
        interventionsDto = response.body()!!.interventions
        // postValue delivers on the main thread later, so observers may get interventions before
        // attendees, or may only see the latest value.
        _interventionLiveData.postValue(interventionsDto!!.toAttendeeInterventions())
        returnAttendees()
    }

    override fun selectAttendee(id: String) {
        attendeesSelectionStatus.select(id)
        returnAttendees()
    }

    override fun deselectAttendee() {
        attendeesSelectionStatus.deselect()
        returnAttendees()
    }

    override fun hasSelectedAttendee(): Boolean {
        return attendeesSelectionStatus.hasAttendeeSelected()
    }

    /**
     * Returns null before any fetch, or when no cached attendee matches the selected id. For
     * example, id 12 in intervention 3 is matched only by "12_3".
     */
    override fun getSelectedAttendee(): Attendee? {
        // Attendee ids are composed as "<id>_<interventionId>"
        return attendeesDto
            ?.firstOrNull { attendeesSelectionStatus.selectedAttendeeId == "${it.id}_${it.interventionId}" }
            ?.toAttendee(
                interventionsDto!!,
                attendeesStatuses!!,
                attendeesSelectionStatus.selectedAttendeeId,
                attendeesCheckStatus.checkedAttendeesIds
            )
    }

    /**
     * Returns an empty list before any fetch. Each returned attendee still carries the selected
     * id, so its flags agree with the published list.
     */
    override fun getCheckedAttendees(): List<Attendee> {
        return attendeesDto
            ?.filter { attendeesCheckStatus.contains("${it.id}_${it.interventionId}") }
            ?.toAttendees(
                interventionsDto!!,
                attendeesStatuses!!,
                attendeesSelectionStatus.selectedAttendeeId,
                attendeesCheckStatus.checkedAttendeesIds
            )
            ?: emptyList()
    }

    /**
     * Every check and uncheck method republishes the list, so the rows shown can update their
     * check state.
     */
    override fun checkAttendee(id: String) {
        attendeesCheckStatus.checkAttendee(id)
        returnAttendees()
    }

    override fun checkAttendees(ids: List<String>) {
        attendeesCheckStatus.checkAttendees(ids)
        returnAttendees()
    }

    override fun uncheckAttendee(id: String) {
        attendeesCheckStatus.uncheckAttendee(id)
        returnAttendees()
    }

    override fun uncheckAttendees() {
        attendeesCheckStatus.uncheckAttendees()
        returnAttendees()
    }

    /**
     * The new statuses reach the server only. The cached attendeesStatuses stay the same until
     * fetchAttendeesBy runs again.
     */
    override suspend fun changeAttendeesStatus(
        interventionId: Int,
        attendeeWithNewStatus: List<AttendeeWithNewStatus>
    ) {
        val attendeesApiService = apiClient.retrofit.create(ApiAttendees::class.java)
        val operations = ReplaceAttendeeStatusPatchOperations(attendeeWithNewStatus).operations
        attendeesApiService.changeAttendeesStatus(interventionId, operations).throwExceptionIfNeeded()
    }

    /**
     * Sends plain numeric attendee ids, not the "<id>_<interventionId>" form used for selection
     * and checking.
     */
    override suspend fun submitAction(
        interventionId: Int,
        action: AttendeesAction,
        attendeesIds: List<Int>
    ) {
        val body = AttendeesActionBodyDto(action.value, attendeesIds)
        val attendeesApiService = apiClient.retrofit.create(ApiAttendees::class.java)
        attendeesApiService.submitAction(interventionId, body).throwExceptionIfNeeded()
    }

    /**
     * Does nothing until both attendees and statuses are cached. Selection or check changes made
     * before then stay stored and appear with the first list published by fetchAttendeesBy.
     */
    private fun returnAttendees() {
        attendeesDto?.let {
            if (attendeesStatuses != null) {
                _attendeesLiveData.postValue(
                    it.toAttendees(
                        interventionsDto!!,
                        attendeesStatuses!!,
                        attendeesSelectionStatus.selectedAttendeeId,
                        attendeesCheckStatus.checkedAttendeesIds
                    )
                )
            }
        }
    }
}
