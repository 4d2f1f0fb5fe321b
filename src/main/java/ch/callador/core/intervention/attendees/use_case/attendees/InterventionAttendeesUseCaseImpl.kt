/*
 * Applies the same status filtering as the general attendees use case to the repository's attendee
 * LiveData, then adds a second pass that keeps only one intervention, fixed at construction.
 * Active filters are read from their repository on each attendee emission. Fetches go straight to
 * the attendee repository.
 */
package ch.callador.core.intervention.attendees.use_case.attendees

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.repository.AttendeesRepository

class InterventionAttendeesUseCaseImpl(
    private val interventionIdToFilter: Int,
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

        // The intervention pass runs after the status pass and does not exempt checked attendees.
        // For example, with an id of 7, a checked attendee of intervention 3 is still removed.
        return attendees
            .filter { attendee ->
                attendee.checked || activeFilters.isEmpty() || activeFilters.contains(
                    attendee.status?.current?.name
                )
            }
            .filter { attendee ->
                interventionIdToFilter == -1 || attendee.interventionId == interventionIdToFilter
            }
    }

    /**
     * The id given here is independent of interventionIdToFilter, so fetching another
     * intervention's attendees shows none of them unless the field is -1.
     */
    override suspend fun fetchEventsAttendeesBy(interventionId: Int) {
        attendeesRepository.fetchAttendeesBy(interventionId)
    }
}
