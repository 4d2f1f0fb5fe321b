/*
 * Reads the emergency numbers with the base client, without any login, and compares them with the
 * list held by the server.
 */
package ch.callador.api.emergency_numbers

import ch.callador.api.user.authentication.startBackend
import ch.callador.api.emergency_numbers.repository.ApiEmergencyNumbersRepository
import ch.callador.core.emergency_numbers.model.EmergencyNumber
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmergencyNumbersTest {

    private val backend = startBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `the emergency numbers are read without a login`() = runBlocking {
        val numbers = ApiEmergencyNumbersRepository(backend.clients.getBaseApiClient()).getAll()

        // Comparing with the server array's size ties the count to whatever the server holds. The
        // membership check relies on EmergencyNumber's equals.
        assertEquals(backend.server.state.getAsJsonArray("emergencyNumbers").size(), numbers.size)
        assertTrue(EmergencyNumber("Ambulance", "144") in numbers)
    }
}
