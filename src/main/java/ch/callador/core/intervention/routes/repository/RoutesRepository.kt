package ch.callador.core.intervention.routes.repository

import android.location.Location
import ch.callador.core.intervention.routes.model.Route
import ch.callador.core.intervention.routes.model.RouteMode

/**
 * Routes from the directions service, asked with its apiKey; throws when no route is found or the
 * request fails.
 */
interface RoutesRepository {
    suspend fun getRoute(from: Location, to: Location, mode: RouteMode, apiKey: String): Route
}
