/*
 * Asks the directions service for a route between two positions and converts the first route it
 * returns. Positions are sent as "latitude,longitude" text and the mode as its constant name in
 * lower case. The API key comes from the caller.
 */
package ch.callador.api.user_distance.repository

import android.location.Location
import ch.callador.api.api.ApiRoutes
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.user_distance.converter.toRoute
import ch.callador.core.intervention.routes.model.Route
import ch.callador.core.intervention.routes.model.RouteMode
import ch.callador.core.intervention.routes.repository.RoutesRepository

class ApiRoutesRepository(
    private val apiClient: ApiClient
) : RoutesRepository {

    /**
     * Takes the first route the service proposes; throws with the service's status when it has
     * none.
     */
    override suspend fun getRoute(from: Location, to: Location, mode: RouteMode, apiKey: String): Route {
        val routes = apiClient.retrofit.create(ApiRoutes::class.java)
        val response = routes.getDirections(
            origin = from.toQueryValue(),
            destination = to.toQueryValue(),
            mode = mode.name.lowercase(),
            key = apiKey
        )
        response.throwExceptionIfNeeded()
        val body = response.body()!!
        return body.routes.firstOrNull()?.toRoute() ?: throw Exception(body.status)
    }

    /**
     * Uses the default Double text of Location, e.g. "46.95,7.44".
     */
    private fun Location.toQueryValue() = "$latitude,$longitude"
}
