/*
 * The group of an attendee's intervention, with its id and name.
 */
package ch.callador.core.intervention.attendees.model

data class AttendeeInterventionGroup(
    val id: Int,
    val name: String
)
