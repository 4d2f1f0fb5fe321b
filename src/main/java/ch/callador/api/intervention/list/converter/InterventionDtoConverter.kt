/*
 * Maps entries of the interventions list to the core Intervention. It reuses the detail converters
 * for status, area and groups, and the attendees converter for the user status.
 */
package ch.callador.api.intervention.list.converter

import ch.callador.api.intervention.attendees.converter.toAttendeesStatus
import ch.callador.api.intervention.detail.converter.toInterventionArea
import ch.callador.api.intervention.detail.converter.toInterventionGroups
import ch.callador.api.intervention.detail.converter.toInterventionStatus
import ch.callador.api.intervention.list.model.InterventionDto
import ch.callador.core.intervention.list.model.Intervention
import ch.callador.core.intervention.list.model.InterventionLocation

/**
 * Keeps every entry in its order. An entry whose user status has an unknown type still appears,
 * with a null userStatus.
 */
fun List<InterventionDto>.toInterventions(): List<Intervention> = map { it.toIntervention() }

/**
 * A user status of an unknown type becomes null; the location needs both coordinates.
 */
fun InterventionDto.toIntervention() = Intervention(
    id = id,
    title = title,
    creationTime = creationTime,
    recordState = recordState,
    place = place,
    status = status.toInterventionStatus(),
    area = area?.toInterventionArea(),
    groups = groups?.toInterventionGroups(),
    userStatus = userStatus?.toAttendeesStatus(),
    location = if (latitude != null && longitude != null) InterventionLocation(latitude, longitude) else null
)
