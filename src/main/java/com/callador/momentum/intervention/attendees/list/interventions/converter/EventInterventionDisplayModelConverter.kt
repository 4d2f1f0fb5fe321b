/*
 * Turns attendee interventions into tab display models, dropping entries with neither an area nor
 * a group and naming the rest from those two.
 */
package com.callador.momentum.intervention.attendees.list.interventions.converter

import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeInterventionArea
import ch.callador.core.intervention.attendees.model.AttendeeInterventionGroup
import com.callador.momentum.intervention.attendees.list.interventions.display_model.EventInterventionDisplayModel

fun List<AttendeeIntervention>.toEventInterventionsDisplayModel(): List<EventInterventionDisplayModel> {
    return this
        .filter { it.area != null || it.group != null }
        .map { EventInterventionDisplayModel(it.id, createInterventionName(it.area, it.group)) }
}

private fun createInterventionName(
    area: AttendeeInterventionArea?,
    group: AttendeeInterventionGroup?
): String {
    // Example: area "A" with group "G" gives "A, G", and if only one is present its name is used
    // alone. Entries with neither are filtered out before this is called.
    return if (area != null && group != null) "${area.name}, ${group.name}"
    else if (area != null) area.name
    else if (group != null) group.name
    else ""
}
