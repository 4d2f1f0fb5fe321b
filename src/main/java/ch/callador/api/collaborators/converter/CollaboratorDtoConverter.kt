/*
 * Maps collaborator DTOs onto Attendee objects tied to one intervention, filling names and phone
 * from the DTO and defaults elsewhere.
 */
package ch.callador.api.collaborators.converter

import ch.callador.api.collaborators.model.CollaboratorDto
import ch.callador.core.intervention.attendees.model.Attendee

fun List<CollaboratorDto>.toAttendees(interventionId: Int): List<Attendee> = map { it.toAttendee(interventionId) }

fun CollaboratorDto.toAttendee(interventionId: Int): Attendee = Attendee(
    "",
    id,
    interventionId,
    firstName.orEmpty(),
    lastName.orEmpty(),
    phone?.takeIf { it.isNotBlank() },
    false,
    emptyList(),
    null,
    null,
    null,
    null,
    null,
    false,
    false
)
