package ch.callador.core.intervention.attendees.model

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

/**
 * The attendee's current status and the statuses it can move to; next may be null.
 */
data class AttendeeStatuses(
    val current: AttendeesStatus,
    val next: List<AttendeesStatus>?
)
