/*
 * Selects an attendee by string id, clears the selection, and reports whether one exists.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_selection

interface AttendeesSelectionUseCase {
    fun select(id: String)
    fun deselect()
    fun hasSelected(): Boolean
}
