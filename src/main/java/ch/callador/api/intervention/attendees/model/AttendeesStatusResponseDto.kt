package ch.callador.api.intervention.attendees.model

/**
 * Every status of the intervention's event.
 */
data class AttendeesStatusResponseDto(val statuses: List<AttendeesStatusDto>)
