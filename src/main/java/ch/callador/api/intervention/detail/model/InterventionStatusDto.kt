package ch.callador.api.intervention.detail.model

/**
 * The intervention's own status (active, closed): id, label and an optional colour.
 */
data class InterventionStatusDto(
    val id: Int,
    val label: String,
    val color: String?
)
