package ch.callador.core.intervention.detail.model

/**
 * A role the user holds in an intervention, e.g. in charge; name and color may be absent.
 */
data class InterventionUserRole(
    val name: String?,
    val color: String?
)
