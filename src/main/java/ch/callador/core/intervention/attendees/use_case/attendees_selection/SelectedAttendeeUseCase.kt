/*
 * Declares an observable stream of the selected attendee, which is null when no attendee is
 * selected.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_selection

import androidx.lifecycle.LiveData

import ch.callador.core.intervention.attendees.model.Attendee

interface SelectedAttendeeUseCase {

    fun attendeeLiveData(): LiveData<Attendee?>
}
