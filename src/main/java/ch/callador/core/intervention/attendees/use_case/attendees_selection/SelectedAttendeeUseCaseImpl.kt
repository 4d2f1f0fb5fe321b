/*
 * Derives the selected attendee by mapping the full attendee stream, so a change in selection
 * appears whenever that stream emits.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.use_case.attendees.AttendeesUseCase

internal class SelectedAttendeeUseCaseImpl(
    private val attendeesUseCase: AttendeesUseCase
) : SelectedAttendeeUseCase {

    override fun attendeeLiveData(): LiveData<Attendee?> {
        return Transformations.map(attendeesUseCase.attendeesLiveData()) {
            // If several attendees are flagged selected, the first in list order wins; if none is
            // flagged, the stream emits null.
            it.firstOrNull { a -> a.selected }
        }
    }


}
