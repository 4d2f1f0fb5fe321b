/*
 * Passes the repository's interventions LiveData through with no state, filtering or mapping of
 * its own, so observers see each list the repository posts.
 */
package ch.callador.core.intervention.attendees.interventions.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.repository.AttendeesRepository

/**
 * Filled by the attendees fetch of the same repository.
 */
class EventInterventionsUseCaseImpl(
    private val attendeesRepository: AttendeesRepository
) : EventInterventionsUseCase {
    override fun interventions(): LiveData<List<AttendeeIntervention>> =
        attendeesRepository.interventionsLiveData()
}
