package ch.callador.api.intervention.attendees.model

/**
 * A role the attendee holds in the intervention, e.g. in charge.
 */
internal data class AttendeeRoleDto(val name: String,
                                    val color: String?)
