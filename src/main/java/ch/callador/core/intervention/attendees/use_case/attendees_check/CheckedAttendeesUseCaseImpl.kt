/*
 * Derives a live list of checked attendees from the full attendee stream instead of keeping its
 * own copy.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_check

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCase

internal class CheckedAttendeesUseCaseImpl(
    private val attendeesUseCase: AttendeesUseCase
) : CheckedAttendeesUseCase {

    override fun attendeesLiveData(): LiveData<List<Attendee>> {
        // Each call builds a new mapped LiveData. The filter reruns on every emission of the
        // source and keeps the source order.
        return Transformations.map(attendeesUseCase.attendeesLiveData()) { it.filter { a -> a.checked } }
    }
}
