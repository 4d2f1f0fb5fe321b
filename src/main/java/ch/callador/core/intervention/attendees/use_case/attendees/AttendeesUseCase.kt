/*
 * Contract for a LiveData of attendees to display and a suspend call that loads the attendees of
 * one intervention.
 */
package ch.callador.core.intervention.attendees.use_case.attendees

import androidx.lifecycle.LiveData
import ch.callador.core.intervention.attendees.model.Attendee

interface AttendeesUseCase {
    fun attendeesLiveData(): LiveData<List<Attendee>>
    suspend fun fetchEventsAttendeesBy(interventionId: Int)
}
