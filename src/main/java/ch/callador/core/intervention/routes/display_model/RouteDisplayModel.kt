package ch.callador.core.intervention.routes.display_model

import ch.callador.core.intervention.routes.model.RouteMode

/**
 * A route as shown to the user, with the mode it is travelled in.
 */
data class RouteDisplayModel(
    val distanceMeters: Int,
    val durationSeconds: Int,
    val mode: RouteMode
)
