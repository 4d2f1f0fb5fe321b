/*
 * Guards route lookups with the directions configuration. While directions are enabled, the
 * request goes unchanged to RoutesService, for example BaseRoutesService, which tries driving and
 * then walking and needs an api key. Otherwise the call fails before any route is asked for.
 */
package ch.callador.core.intervention.routes.use_case

import android.location.Location
import ch.callador.core.configuration.repository.DirectionsConfigurationRepository
import ch.callador.core.intervention.routes.model.Route
import ch.callador.core.intervention.routes.service.RoutesService

class GetInterventionRouteUseCaseImpl(
    private val routesService: RoutesService,
    private val directionsConfigurationRepository: DirectionsConfigurationRepository
) : GetInterventionRouteUseCase {

    /**
     * Throws IllegalStateException, without asking the service, while directions are disabled.
     */
    override suspend fun get(from: Location, to: Location): Route {
        // isEnabled is read again on every call, so a configuration change applies to the next
        // request without rebuilding this object.
        if (!directionsConfigurationRepository.isEnabled())
            throw IllegalStateException("Directions are disabled")
        // Failures from the service, such as a missing api key or no route in either mode, pass
        // through uncaught.
        return routesService.getRoute(from, to)
    }
}
