/*
 * Holds one attendee as received by the API layer, before toAttendee turns it into a core
 * Attendee.
 */
package ch.callador.api.intervention.attendees.model

/**
 * id and interventionId together form the Attendee id: 7 and 3 give "7_3".
 */
internal data class AttendeeDto (val id: Int,
                                 val interventionId: Int,
                                 val firstName: String,
                                 val lastName: String,
                                 val phone: String?,
                                 val picket: Boolean,
                                 val roles: List<AttendeeRoleDto>,
                                 val status: AttendeeStatusesDto?,
                                 val groups: List<AttendeeGroupDto>?,
                                 val latitude: Double?,
                                 val longitude: Double?
                                 )
