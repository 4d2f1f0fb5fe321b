/*
 * Maps the repository's attendee LiveData through the active filters and passes fetches straight
 * to the attendee repository. The filters are read from their repository on each attendee
 * emission. A change to the active filters alone does not run the mapping again; it takes effect
 * on the next attendee emission.
 */
package ch.callador.core.intervention.attendees.use_case.attendees

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.repository.AttendeesRepository

class AttendeesUseCaseImpl(
    private val attendeesRepository: AttendeesRepository,
    private val activeFiltersRepository: ActiveFiltersRepository
): AttendeesUseCase {
    override fun attendeesLiveData(): LiveData<List<Attendee>> {
        return Transformations
            .map(attendeesRepository.attendeesLiveData()) {
                attendees -> filterAttendees(
                attendees,
                activeFiltersRepository.getAll()
            )
            }
    }

    private fun filterAttendees(
        attendees: List<Attendee>,
        filters: List<ActiveFilter>
    ): List<Attendee> {
        val activeFilters: List<String> = filters.map { filter -> filter.filterId }

        // An attendee stays if it is checked, if no filter is active, or if its current status
        // name equals a filter id. For example, filters [A] drop an unchecked attendee with status
        // B but keep a checked one. An attendee with a null status stays only when checked or when
        // no filter is active.
        return attendees.filter { attendee ->
             attendee.checked || activeFilters.isEmpty() || activeFilters.contains(attendee.status?.current?.name)
        }
    }

    override suspend fun fetchEventsAttendeesBy(interventionId: Int) {
        attendeesRepository.fetchAttendeesBy(interventionId)
    }
}
