/*
 * Body of the collaborators answer for one intervention: the list of collaborators.
 */
package ch.callador.api.collaborators.model

data class InterventionCollaboratorsResponseDto(
    val collaborators: List<CollaboratorDto>
)
