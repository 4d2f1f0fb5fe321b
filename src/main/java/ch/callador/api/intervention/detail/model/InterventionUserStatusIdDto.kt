package ch.callador.api.intervention.detail.model

/**
 * A reference to one of the event's statuses, {"id": ...}.
 */
data class InterventionUserStatusIdDto(
    val id: Int
)
