/*
 * Sends a full settings object for device-1 after logging in, then reads it back from the server
 * state. It checks that the device is tied to user 1 and that individual settings fields arrive
 * unchanged.
 */
package ch.callador.api.device.settings

import ch.callador.api.user.authentication.startBackend
import ch.callador.api.device.settings.repository.ApiDeviceSettingsRepository
import ch.callador.api.user.authentication.login
import ch.callador.core.generic.device.settings.model.DeviceSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {

    private val backend = startBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `the settings of a device are stored for the user who sent them`() = runBlocking {
        backend.login()
        // The constructor is positional. The assertions rely on 7 landing in dndVolume and on
        // backgroundLocationPermissionGranted being false.
        val settings = DeviceSettings(
            "2024-05-01T10:00:00", true, false, "siren", "bell", "none", "bell", "bell",
            true, 7, true, true, false, false, true, false
        )

        ApiDeviceSettingsRepository(backend.clients.getAuthorizationApiClient()).send("device-1", settings)

        val device = backend.server.state.getAsJsonObject("devices").getAsJsonObject("device-1")
        // The test expects login() without an argument to log in as user 1.
        assertEquals(1, device.get("userId").asInt)
        assertEquals(7, device.getAsJsonObject("settings").get("dndVolume").asInt)
        assertEquals(false, device.getAsJsonObject("settings").get("backgroundLocationPermissionGranted").asBoolean)
    }
}
