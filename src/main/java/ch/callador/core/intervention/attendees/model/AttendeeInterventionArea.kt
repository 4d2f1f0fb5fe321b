/*
 * The area of an attendee's intervention, with its id and name.
 */
package ch.callador.core.intervention.attendees.model

data class AttendeeInterventionArea(
    val id: Int,
    val name: String
)
