package ch.callador.api.intervention.attendees.model

/**
 * A reference to one of the event's statuses (see AttendeesStatusDto), {"id": ...}.
 */
internal data class AttendeeStatusIdDto(val id: Int)
