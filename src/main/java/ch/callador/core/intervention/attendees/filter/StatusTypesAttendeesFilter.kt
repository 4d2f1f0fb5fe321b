package ch.callador.core.intervention.attendees.filter

import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

/**
 * Keeps the attendees whose current status type is one of statusTypes; an attendee without a
 * status never matches.
 */
class StatusTypesAttendeesFilter(private val statusTypes: List<ResolverStatusTypeEnum>) {
    fun matches(attendee: Attendee): Boolean {
        val type = attendee.status?.current?.type ?: return false
        return statusTypes.contains(type)
    }
}
