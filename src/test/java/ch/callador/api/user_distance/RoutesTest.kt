/*
 * Tests the routes repository against the test backend's directions endpoint, on the empty-headers
 * client with no login. The points are set from fixed coordinates. The first test compares driving
 * and walking between Bern and Thun, and the second expects an error whose message is the status
 * text.
 */
package ch.callador.api.user_distance

import ch.callador.api.user.authentication.startBackend
import android.location.Location
import ch.callador.api.user_distance.repository.ApiRoutesRepository
import ch.callador.core.intervention.routes.model.RouteMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    private val backend = startBackend()
    private val repository = ApiRoutesRepository(backend.clients.getEmptyHeadersApiClient())
    /**
     * Passed as the directions key in every call; the second test shows a different key is
     * refused.
     */
    private val key = "stand-in-directions-key"

    @After
    fun tearDown() = backend.shutdown()

    /**
     * The "test" string is only the provider name a Location requires.
     */
    private fun location(latitude: Double, longitude: Double) = Location("test").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    private val bern = location(46.9480, 7.4474)
    private val thun = location(46.7580, 7.6280)
    private val geneva = location(46.2044, 6.1432)

    @Test
    fun `a route is longer than the straight line and slower on foot`() = runBlocking {
        val driving = repository.getRoute(bern, thun, RouteMode.DRIVING, key)
        val walking = repository.getRoute(bern, thun, RouteMode.WALKING, key)

        // distanceTo gives the straight-line distance in meters, which the road distance must
        // exceed.
        assertTrue(driving.distanceMeters > bern.distanceTo(thun))
        assertEquals(listOf(RouteMode.DRIVING), driving.modes)
        assertEquals(listOf(RouteMode.WALKING), walking.modes)
        assertTrue(walking.durationSeconds > driving.durationSeconds)
    }

    @Test
    fun `no route with a wrong key, nor on foot over a long way`() {
        // A wrong key fails with an exception whose message is the status REQUEST_DENIED.
        val denied = assertThrows(Exception::class.java) { runBlocking { repository.getRoute(bern, thun, RouteMode.DRIVING, "wrong") } }
        assertEquals("REQUEST_DENIED", denied.message)
        // Bern to Geneva on foot yields ZERO_RESULTS, which the repository turns into an exception
        // with that message.
        val none = assertThrows(Exception::class.java) { runBlocking { repository.getRoute(bern, geneva, RouteMode.WALKING, key) } }
        assertEquals("ZERO_RESULTS", none.message)
    }
}
