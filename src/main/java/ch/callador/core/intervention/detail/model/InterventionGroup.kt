/*
 * Holds a group's integer id with an optional label and icon.
 */
package ch.callador.core.intervention.detail.model

data class InterventionGroup(
    val id: Int,
    val label: String?,
    val icon: String?
)
