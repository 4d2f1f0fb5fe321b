/*
 * Declares an observable stream of the attendees that are currently checked.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_check

import androidx.lifecycle.LiveData

import ch.callador.core.intervention.attendees.model.Attendee

interface CheckedAttendeesUseCase {

    fun attendeesLiveData(): LiveData<List<Attendee>>
}
