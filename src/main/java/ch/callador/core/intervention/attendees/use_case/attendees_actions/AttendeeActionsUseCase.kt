package ch.callador.core.intervention.attendees.use_case.attendees_actions

import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

interface AttendeeActionsUseCase {
    /**
     * The next status types that every attendee concerned can move to.
     */
    fun getCommonActionsByNextStatus(): List<ResolverStatusTypeEnum>
}
