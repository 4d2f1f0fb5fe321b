package ch.callador.core.intervention.routes.service

import android.location.Location
import ch.callador.core.intervention.routes.model.Route

/**
 * The route between two points, in whatever mode the service chooses; throws when none is found.
 */
interface RoutesService {
    suspend fun getRoute(from: Location, to: Location): Route
}
