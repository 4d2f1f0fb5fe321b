/*
 * Carries a collaborator's id with optional name and phone fields.
 */
package ch.callador.api.collaborators.model

data class CollaboratorDto(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
