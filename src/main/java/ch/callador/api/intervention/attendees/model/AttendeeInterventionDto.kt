/*
 * toAttendee matches this id against AttendeeDto.interventionId to find the group icon.
 */
package ch.callador.api.intervention.attendees.model

internal data class AttendeeInterventionDto (val id : Int,
                                             val area: AttendeeInterventionAreaDto?,
                                             val group: AttendeeInterventionGroupDto?)
