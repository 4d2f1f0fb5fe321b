package ch.callador.api.intervention.attendees.repository.attendees_selection

/**
 * The id (Attendee.id) of the one selected attendee, null when none is.
 */
internal class AttendeesSelectionStatus {

    var selectedAttendeeId: String? = null
        private set

    fun select(id: String) {
        selectedAttendeeId = id
    }

    fun deselect() {
        selectedAttendeeId = null
    }

    fun hasAttendeeSelected(): Boolean = selectedAttendeeId != null
}
