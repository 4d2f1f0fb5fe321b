/*
 * Exposes the repository's attendee LiveData reduced to attendees whose status type is
 * FIRST_RESOLVER, and passes fetch and check/uncheck calls straight to the repository. The checked
 * selection lives in the repository rather than here, so check calls must come before realert,
 * which reads that selection back. It then submits a REALERT action with the checked attendees'
 * user ids, clears the selection and fetches again.
 */
package ch.callador.core.intervention.attendees.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.intervention.attendees.filter.StatusTypesAttendeesFilter
import ch.callador.core.intervention.attendees.filter.filter
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeesAction
import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

class RealertAttendeesUseCaseImpl(
    private val attendeesRepository: AttendeesRepository
): RealertAttendeesUseCase {
    override fun attendeesLiveData(): LiveData<List<Attendee>> {
        // The filter runs again on every emission of the repository's LiveData, so the list
        // follows each update the repository posts.
        return Transformations.map(attendeesRepository.attendeesLiveData()) { attendees ->
            getRealertableAttendees(attendees)
        }
    }

    private fun getRealertableAttendees(attendees: List<Attendee>) : List<Attendee> {
        return attendees
            .filter(
                StatusTypesAttendeesFilter(
                    arrayListOf(
                        ResolverStatusTypeEnum.FIRST_RESOLVER
                    )
                )
            )
    }

    override suspend fun fetchAttendeesBy(interventionId: Int) {
        attendeesRepository.fetchAttendeesBy(interventionId)
    }

    override fun check(id: String) {
        attendeesRepository.checkAttendee(id)
    }

    override fun checkAll(ids: List<String>) {
        attendeesRepository.checkAttendees(ids)
    }

    override fun uncheck(id: String) {
        attendeesRepository.uncheckAttendee(id)
    }

    override fun uncheckAll() {
        attendeesRepository.uncheckAttendees()
    }

    override suspend fun realert(interventionId: Int) {
        val checked = attendeesRepository.getCheckedAttendees()
        val ids = checked.map { attendee -> attendee.userId }

        // With nothing checked, nothing is submitted, the selection is left alone and no refetch
        // happens.
        if(ids.isEmpty()) {
            return
        }

        attendeesRepository.submitAction(
            interventionId,
            AttendeesAction.REALERT,
            ids
        )

        // Clearing the selection and then fetching again leaves no attendee still checked and
        // loads the statuses as they stand after the realert.
        uncheckAll()

        fetchAttendeesBy(interventionId)
    }
}
