/*
 * Forwards select, deselect and the has-selection query to the repository; nothing is cached here.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_selection

import ch.callador.core.intervention.attendees.repository.AttendeesRepository

internal class AttendeesSelectionUseCaseImpl(
    private val attendeesRepository: AttendeesRepository
) : AttendeesSelectionUseCase {

    override fun select(id: String) {
        attendeesRepository.selectAttendee(id)
    }

    override fun deselect() {
        attendeesRepository.deselectAttendee()
    }

    /**
     * The answer is read from the repository on every call.
     */
    override fun hasSelected(): Boolean {
        return attendeesRepository.hasSelectedAttendee()
    }
}
