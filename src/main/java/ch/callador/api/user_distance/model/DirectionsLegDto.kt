/*
 * One leg of a route: its distance, its duration and its steps.
 */
package ch.callador.api.user_distance.model

data class DirectionsLegDto(
    val distance: DirectionsValueDto,
    val duration: DirectionsValueDto,
    val steps: List<DirectionsStepDto>
)
