/*
 * Group entry of an attendee; label becomes the AttendeeGroup name.
 */
package ch.callador.api.intervention.attendees.model

internal data class AttendeeGroupDto(val id: Int,
                                     val label: String)
