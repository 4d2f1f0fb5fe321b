/*
 * Converts attendee DTOs from the API layer into core Attendee models. toCollaborators and
 * toAttendees both send each DTO through toAttendee. toAttendee builds a composite id, derives the
 * checked and selected flags from that id, takes the group icon from the matching intervention,
 * and resolves status ids through toAttendeeStatuses.
 */
package ch.callador.api.intervention.attendees.converter

import ch.callador.api.intervention.attendees.model.AttendeeDto
import ch.callador.api.intervention.attendees.model.AttendeeInterventionDto
import ch.callador.api.intervention.attendees.model.AttendeeStatusesDto
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeGroup
import ch.callador.core.intervention.attendees.model.AttendeeRole
import ch.callador.core.intervention.attendees.model.AttendeeStatuses
import ch.callador.core.intervention.attendees.status.extension.findById
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

import java.util.Locale

/**
 * Collaborators have no intervention list, selection or checked ids, so groupIconName comes out
 * null and both checked and selected are false.
 */
internal fun List<AttendeeDto>.toCollaborators(statuses: List<AttendeesStatus>): List<Attendee> {
    return toAttendees(interventions = emptyList(), statuses = statuses, selectedAttendeeId = null, checkedAttendeesIds = emptyList())
}

internal fun List<AttendeeDto>.toAttendees(interventions: List<AttendeeInterventionDto>,
                                           statuses: List<AttendeesStatus>,
                                           selectedAttendeeId: String?,
                                           checkedAttendeesIds: List<String>): List<Attendee> {
    // The output keeps the input order and has one Attendee per DTO; an empty list gives an empty
    // list.
    return map { attendeeDto ->
        attendeeDto.toAttendee(interventions, statuses, selectedAttendeeId, checkedAttendeesIds)
    }
}

internal fun AttendeeDto.toAttendee(interventions: List<AttendeeInterventionDto>,
                                    statuses: List<AttendeesStatus>,
                                    selectedAttendeeId: String?,
                                    checkedAttendeesIds: List<String>): Attendee {
    // The composite id joins the user and intervention ids, so user 7 in intervention 3 becomes
    // "7_3". checkedAttendeesIds and selectedAttendeeId must hold ids in this same form.
    val id = "${this.id}_${this.interventionId}"
    return Attendee(id = id,
            userId = this.id,
            interventionId = interventionId,
            firstName = this.firstName,
            lastName = this.lastName,
            phone = if (phone.isNullOrBlank()) null else phone,
            picket = this.picket,
            roles = this.roles.map { roleDto -> AttendeeRole(roleDto.name, roleDto.color) },
            status = this.status?.toAttendeeStatuses(statuses),
            groupIconName = this.getGroupIconName(interventions),
            groups = groups?.map { groupsDto -> AttendeeGroup(id = groupsDto.id, name = groupsDto.label) },
            latitude = this.latitude,
            longitude = this.longitude,
            checked = checkedAttendeesIds.contains(id),
            selected = selectedAttendeeId?.equals(id) ?: false)
}

// Icon name of the attendee's intervention group, lower-cased with spaces and dashes turned into underscores
private fun  AttendeeDto.getGroupIconName(interventions: List<AttendeeInterventionDto>): String? {
    // The first intervention whose id matches interventionId is used; with no match the icon is
    // null, and "Fire Truck-2" would give "fire_truck_2".
    val intervention = interventions.firstOrNull { it.id == interventionId }
    return intervention?.group?.iconName?.lowercase(Locale.ROOT)?.replace(" ", "_")?.replace("-", "_")
}

internal fun AttendeeStatusesDto.toAttendeeStatuses(statuses: List<AttendeesStatus>): AttendeeStatuses? {
    // The current status is looked up by id in the known statuses through findById.
    val current = statuses.findById(current.id)
    // Next ids that findById cannot resolve are dropped, and a null next list stays null instead
    // of becoming empty.
    val next = next?.mapNotNull { statuses.findById(it.id) }
    // The whole result is null when the current status is unresolved, even if some next statuses
    // did resolve.
    return if (current != null) {
        AttendeeStatuses(current = current, next = next)
    } else {
        null
    }
}
