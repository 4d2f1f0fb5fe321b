/*
 * An intervention contact; the name, address and phone may each be missing.
 */
package ch.callador.api.intervention.detail.model

data class InterventionContactDto(
    val name: String?,
    val address: String?,
    val phone: String?
)
