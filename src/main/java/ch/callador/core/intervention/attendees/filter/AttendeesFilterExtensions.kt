package ch.callador.core.intervention.attendees.filter

import ch.callador.core.intervention.attendees.model.Attendee

/**
 * The attendees that match the filter, in list order.
 */
fun List<Attendee>.filter(attendeesFilter: StatusTypesAttendeesFilter): List<Attendee> =
    this.filter { attendee -> attendeesFilter.matches(attendee) }
