package ch.callador.core.intervention.attendees.model

/**
 * A status change request: the attendee's userId and the id of the status to move to.
 */
data class AttendeeWithNewStatus(
    val userId: Int,
    val newStatusId: Int
)
