package ch.callador.core.intervention.routes.model

/**
 * How a route is travelled.
 */
enum class RouteMode {
    DRIVING,
    WALKING
}
