package ch.callador.api.user_distance.converter

import ch.callador.api.user_distance.model.DirectionsRouteDto
import ch.callador.core.intervention.routes.model.Route
import ch.callador.core.intervention.routes.model.RouteMode

/**
 * Adds up the legs; the modes are those of the steps, each once, in the order travelled.
 */
internal fun DirectionsRouteDto.toRoute() = Route(
    distanceMeters = legs.sumOf { it.distance.value },
    durationSeconds = legs.sumOf { it.duration.value },
    modes = legs.flatMap { it.steps }.map { RouteMode.valueOf(it.travelMode) }.distinct()
)
