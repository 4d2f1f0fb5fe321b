/*
 * The JSON body of the interventions list, under interventions.
 */
package ch.callador.api.intervention.list.model

data class InterventionsResponseDto(
    val interventions: List<InterventionDto>
)
