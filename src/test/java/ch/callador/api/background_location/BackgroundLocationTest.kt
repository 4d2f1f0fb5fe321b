/*
 * Checks that two continuous locations sent for the same device leave only the second as the
 * device's current location on the server, with the device tied to the logged-in user.
 */
package ch.callador.api.background_location

import ch.callador.api.user.authentication.startBackend
import ch.callador.api.background_location.repository.ApiBackgroundLocationRepository
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.background_location.model.GpsInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundLocationTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own backend, which
     * tearDown shuts down.
     */
    private val backend = startBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `each continuous location replaces the device's current location`() = runBlocking {
        // The login comes before the sends so that the server can tie device-2 to the PICKET user,
        // checked below as userId 2.
        backend.login(SeedUsers.PICKET)
        val repository = ApiBackgroundLocationRepository(backend.clients.getAuthorizationApiClient())

        repository.sendContinuousCurrentLocation("device-2", GpsInfo(46.95, 7.44, 540.0, 12f, 1_000L))
        // The second reading has a later time (2000 ms against 1000) and no altitude or accuracy,
        // which lets the assertions tell it apart from the first.
        repository.sendContinuousCurrentLocation("device-2", GpsInfo(46.76, 7.63, null, null, 2_000L))

        val device = backend.server.state.getAsJsonObject("devices").getAsJsonObject("device-2")
        val location = device.getAsJsonObject("currentLocation")
        assertEquals(2, device.get("userId").asInt)
        assertEquals(46.76, location.get("latitude").asDouble, 0.0)
        assertEquals(2_000L, location.get("timeInMillis").asLong)
        // A null altitude may be left out of the stored JSON or kept as JSON null, and both pass.
        // Either way, the first reading's 540.0 did not survive.
        assertTrue(location.get("altitude") == null || location.get("altitude").isJsonNull)
    }
}
