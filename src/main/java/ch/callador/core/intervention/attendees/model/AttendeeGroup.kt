/*
 * A group an attendee belongs to, with its id and name.
 */
package ch.callador.core.intervention.attendees.model

data class AttendeeGroup(
    val id: Int,
    val name: String
)
