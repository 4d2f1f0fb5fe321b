package ch.callador.core.intervention.routes.model

/**
 * A route between two points: its length, its travel time and the modes it is travelled in.
 */
data class Route(
    val distanceMeters: Int,
    val durationSeconds: Int,
    val modes: List<RouteMode>
)
