package ch.callador.core.intervention.detail.model

/**
 * The area of an intervention; label may be absent.
 */
data class InterventionArea(
    val id: Int,
    val label: String?
)
