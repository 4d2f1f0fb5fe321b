/*
 * Supplies the next-status actions of the one selected attendee by running the common-actions rule
 * on a one-element list.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_actions

import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

internal class SelectedAttendeeActionsUseCaseImpl(
    private val attendeesRepository: AttendeesRepository,
) : AttendeeActionsUseCase {


    override fun getCommonActionsByNextStatus(): List<ResolverStatusTypeEnum> {
        // With no selected attendee the result is an empty list. With one, ACCEPTED and
        // MISSION_CREATED are both kept if it offers either.
        return attendeesRepository.getSelectedAttendee()?.let {
            AttendeesCommonActions.get(listOf(it))
        } ?: listOf()
    }
}
