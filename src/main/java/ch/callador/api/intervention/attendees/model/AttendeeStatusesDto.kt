package ch.callador.api.intervention.attendees.model

/**
 * The attendee's current status and the ones it can be moved to, as references; next may be null.
 */
internal data class AttendeeStatusesDto(val current: AttendeeStatusIdDto,
                                        val next: List<AttendeeStatusIdDto>?)
