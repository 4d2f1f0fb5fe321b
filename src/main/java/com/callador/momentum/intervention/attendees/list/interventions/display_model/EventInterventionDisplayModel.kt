package com.callador.momentum.intervention.attendees.list.interventions.display_model

/**
 * One tab of the event's attendee lists: an intervention of the event, or -1 for all of them.
 */
data class EventInterventionDisplayModel(
    val id: Int,
    val name: String
)
