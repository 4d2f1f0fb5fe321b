/*
 * A proposed route, made of legs that toRoute adds up.
 */
package ch.callador.api.user_distance.model

data class DirectionsRouteDto(
    val legs: List<DirectionsLegDto>
)
