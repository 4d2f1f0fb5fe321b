package ch.callador.core.intervention.routes.service

import android.location.Location
import ch.callador.core.configuration.repository.DirectionsConfigurationRepository
import ch.callador.core.intervention.routes.model.Route
import ch.callador.core.intervention.routes.model.RouteMode
import ch.callador.core.intervention.routes.repository.RoutesRepository

class BaseRoutesService(
    private val routesRepository: RoutesRepository,
    private val directionsConfigurationRepository: DirectionsConfigurationRepository
) : RoutesService {

    /**
     * Asks for a driving route and, when there is none, for a walking one; the walking request's
     * failure is what is thrown then. Throws IllegalStateException without an api key.
     */
    override suspend fun getRoute(from: Location, to: Location): Route {
        val apiKey = directionsConfigurationRepository.getApiKey()
            ?: throw IllegalStateException("No directions api key configured")
        return try {
            routesRepository.getRoute(from, to, RouteMode.DRIVING, apiKey)
        } catch (exception: Exception) {
            routesRepository.getRoute(from, to, RouteMode.WALKING, apiKey)
        }
    }
}
