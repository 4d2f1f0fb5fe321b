package ch.callador.api.intervention.attendees.model

/**
 * The attendees of every intervention of the event, with those interventions.
 */
internal data class AttendeesResponseDto(val attendees: List<AttendeeDto>,
                                         val interventions: List<AttendeeInterventionDto>)
