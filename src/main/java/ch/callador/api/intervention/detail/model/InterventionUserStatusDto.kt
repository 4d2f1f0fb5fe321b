package ch.callador.api.intervention.detail.model

/**
 * The user's status in the intervention: current and next refer to the event's statuses by id
 * (see AttendeesStatusRepository). next may be null.
 */
data class InterventionUserStatusDto(
    val current: InterventionUserStatusIdDto,
    val nextButtonLabel: String?,
    val next: List<InterventionUserStatusIdDto>?
)
