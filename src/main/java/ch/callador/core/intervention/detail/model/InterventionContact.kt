package ch.callador.core.intervention.detail.model

/**
 * The contact person of an intervention; every field may be absent.
 */
data class InterventionContact(
    val name: String?,
    val address: String?,
    val phone: String?
)
