/*
 * A user's role in an intervention, with name and colour both optional.
 */
package ch.callador.api.intervention.detail.model

data class InterventionUserRoleDto(
    val name: String?,
    val color: String?
)
