package ch.callador.core.intervention.attendees.model

/**
 * An intervention of the event whose attendees are listed; area and group may be absent.
 */
data class AttendeeIntervention(
    val id: Int,
    val area: AttendeeInterventionArea?,
    val group: AttendeeInterventionGroup?
)
