package ch.callador.api.intervention.attendees.model

/**
 * action is AttendeesAction.value; attendeesIds are the attendees' user ids.
 */
internal data class AttendeesActionBodyDto(val action: String,
                                           val attendeesIds: List<Int>)
