/*
 * Forwards check and uncheck requests, for one id or in bulk, straight to the repository; no state
 * is kept here.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_check

import ch.callador.core.intervention.attendees.repository.AttendeesRepository

internal class AttendeesCheckUseCaseImpl(
    private val attendeesRepository: AttendeesRepository
) : AttendeesCheckUseCase {

    override fun check(id: String) {
        attendeesRepository.checkAttendee(id)
    }

    override fun checkAll(ids: List<String>) {
        attendeesRepository.checkAttendees(ids)
    }

    override fun uncheck(id: String) {
        attendeesRepository.uncheckAttendee(id)
    }

    /**
     * Takes no ids, so which attendees get unchecked is left to the repository.
     */
    override fun uncheckAll() {
        attendeesRepository.uncheckAttendees()
    }
}
