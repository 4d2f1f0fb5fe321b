/*
 * Tests GetInterventionRouteUseCaseImpl built over a BaseRoutesService, with both sharing one
 * directions configuration. The fake repository returns a route only for modes it holds and logs
 * each request with its key. The tests check the returned route, the fallback from driving to
 * walking, and that no request is made when directions are disabled or have no key.
 */
package ch.callador.core.intervention.routes.use_case

import android.location.Location
import ch.callador.core.configuration.repository.DirectionsConfigurationRepository
import ch.callador.core.intervention.routes.model.Route
import ch.callador.core.intervention.routes.model.RouteMode
import ch.callador.core.intervention.routes.repository.RoutesRepository
import ch.callador.core.intervention.routes.service.BaseRoutesService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetInterventionRouteUseCaseImplTest {

    private class FakeDirectionsConfiguration(
        private val enabled: Boolean,
        private val apiKey: String?
    ) : DirectionsConfigurationRepository {
        override fun isEnabled() = enabled
        override fun getApiKey() = apiKey
    }

    /**
     * Answers only the modes it has a route for and records every request.
     */
    private class FakeRoutesRepository(private val routes: Map<RouteMode, Route>) : RoutesRepository {
        /**
         * Each request is logged before the lookup, so a mode that fails is still recorded.
         */
        val requests = mutableListOf<Pair<RouteMode, String>>()
        override suspend fun getRoute(from: Location, to: Location, mode: RouteMode, apiKey: String): Route {
            requests.add(mode to apiKey)
            return routes[mode] ?: throw IllegalStateException("no $mode route")
        }
    }

    /**
     * android.location.Location needs the framework classes that Robolectric provides; these tests
     * never read the provider name.
     */
    private val from = Location("").apply { latitude = 46.0; longitude = 7.0 }
    private val to = Location("").apply { latitude = 46.1; longitude = 7.1 }
    /**
     * The two routes are distinct, so the result shows which mode answered.
     */
    private val driving = Route(1200, 300, listOf(RouteMode.DRIVING))
    private val walking = Route(900, 700, listOf(RouteMode.WALKING))

    private fun useCase(configuration: DirectionsConfigurationRepository, repository: RoutesRepository) =
        GetInterventionRouteUseCaseImpl(BaseRoutesService(repository, configuration), configuration)

    @Test
    fun get_returnsTheDrivingRouteAskedWithTheConfiguredKey() = runBlocking {
        val repository = FakeRoutesRepository(mapOf(RouteMode.DRIVING to driving, RouteMode.WALKING to walking))

        val route = useCase(FakeDirectionsConfiguration(true, "key"), repository).get(from, to)

        assertEquals(driving, route)
        // Only DRIVING was requested: when a driving route exists, walking is never asked for.
        assertEquals(listOf(RouteMode.DRIVING to "key"), repository.requests)
    }

    @Test
    fun get_withoutDrivingRoute_fallsBackToWalking() = runBlocking {
        val repository = FakeRoutesRepository(mapOf(RouteMode.WALKING to walking))

        // The fake throws for DRIVING, and the use case returns the walking route instead of that
        // error.
        val route = useCase(FakeDirectionsConfiguration(true, "key"), repository).get(from, to)

        assertEquals(walking, route)
    }

    @Test
    fun get_disabledOrWithoutKey_throwsWithoutAnyRequest() = runBlocking {
        // One configuration is disabled but has a key, and the other is enabled without a key;
        // both must fail the same way.
        val configurations = listOf(FakeDirectionsConfiguration(false, "key"), FakeDirectionsConfiguration(true, null))
        configurations.forEach { configuration ->
            val repository = FakeRoutesRepository(mapOf(RouteMode.DRIVING to driving))
            try {
                useCase(configuration, repository).get(from, to)
                fail("a route must not be returned")
            } catch (expected: IllegalStateException) {
            }
            // Each configuration gets a fresh repository, so an empty log shows that the check
            // happens before any route request.
            assertEquals(emptyList<Pair<RouteMode, String>>(), repository.requests)
        }
    }
}
