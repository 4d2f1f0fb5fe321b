/*
 * A role an attendee holds, with a non-null name and an optional color.
 */
package ch.callador.core.intervention.attendees.model

data class AttendeeRole(
    val name: String,
    val color: String?
)
