/*
 * Sends one request through the base API client to the local test server and compares the headers
 * it received with fixed platform and app values and with the device UUID that
 * DeviceInformationImpl reports for the same context.
 */
package ch.callador.lib_information

import ch.callador.api.ApiTestBackend
import ch.callador.api.emergency_numbers.repository.ApiEmergencyNumbersRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The platform, application and device information reach the server as the headers of every
 * request of the base client.
 */
@RunWith(RobolectricTestRunner::class)
class OperatingSystemInformationImplTest {

    @Test
    fun informationIsSentAsHeaders() {
        val backend = ApiTestBackend()
        try {
            runBlocking { ApiEmergencyNumbersRepository(backend.clients.getBaseApiClient()).getAll() }
            // Takes the request that the emergency-numbers fetch just above sent to the server.
            val request = backend.server.takeRequest()

            assertEquals("Android", request.getHeader("Platform-Name"))
            assertEquals("15", request.getHeader("Platform-Version"))
            assertEquals("com.callador.momentum", request.getHeader("App-Id"))
            assertEquals("1.0", request.getHeader("App-Version"))
            // Compared with the UUID the app itself reports for this context, so no literal value
            // is needed.
            assertEquals(DeviceInformationImpl.instance(backend.context).uuid(), request.getHeader("Device-UUID"))
        } finally {
            // Placed in finally so the server shuts down even when an assertion fails.
            backend.shutdown()
        }
    }
}
