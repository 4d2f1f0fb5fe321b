/*
 * Supplies the actions shared by all checked attendees by passing the repository's checked list to
 * AttendeesCommonActions.
 */
package ch.callador.core.intervention.attendees.use_case.attendees_actions

import ch.callador.core.intervention.attendees.repository.AttendeesRepository
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

internal class CheckedAttendeesActionsUseCaseImpl(
    private val attendeesRepository: AttendeesRepository,
) :
    AttendeeActionsUseCase {

    /**
     * Recomputed on each call; a null or empty checked list gives an empty list.
     */
    override fun getCommonActionsByNextStatus(): List<ResolverStatusTypeEnum> {
        return AttendeesCommonActions.get(attendeesRepository.getCheckedAttendees())
    }
}
