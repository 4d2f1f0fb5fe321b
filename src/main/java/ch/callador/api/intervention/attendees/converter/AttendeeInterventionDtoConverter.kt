/*
 * Maps intervention DTOs into core AttendeeIntervention models field by field. Area and group are
 * converted only when present; otherwise they stay null.
 */
package ch.callador.api.intervention.attendees.converter

import ch.callador.api.intervention.attendees.model.AttendeeInterventionAreaDto
import ch.callador.api.intervention.attendees.model.AttendeeInterventionDto
import ch.callador.api.intervention.attendees.model.AttendeeInterventionGroupDto
import ch.callador.core.intervention.attendees.model.AttendeeIntervention
import ch.callador.core.intervention.attendees.model.AttendeeInterventionArea
import ch.callador.core.intervention.attendees.model.AttendeeInterventionGroup

/**
 * The result keeps the input order with one model per DTO.
 */
internal fun List<AttendeeInterventionDto>.toAttendeeInterventions(): List<AttendeeIntervention> {
    return this.map { attendeeInterventionDto ->
        AttendeeIntervention(id = attendeeInterventionDto.id,
                area = attendeeInterventionDto.area?.toAttendeeInterventionArea(),
                group = attendeeInterventionDto.group?.toAttendeeInterventionGroup())
    }
}

internal fun AttendeeInterventionAreaDto.toAttendeeInterventionArea(): AttendeeInterventionArea {
    return AttendeeInterventionArea(id = id, name = name)
}

/**
 * Only id and name are copied, so the DTO's iconName is not carried into
 * AttendeeInterventionGroup.
 */
internal fun AttendeeInterventionGroupDto.toAttendeeInterventionGroup(): AttendeeInterventionGroup {
    return AttendeeInterventionGroup(id = id, name = name)
}
