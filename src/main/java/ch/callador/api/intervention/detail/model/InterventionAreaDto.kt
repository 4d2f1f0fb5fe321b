/*
 * An intervention's area: its id and an optional label.
 */
package ch.callador.api.intervention.detail.model

data class InterventionAreaDto(
    val id: Int,
    val label: String?
)
