/*
 * Tests the shared-customers lookup, which runs on the empty-headers client with no login. A
 * user's credentials return that user's customers, every one with the test server's host. The last
 * assertion checks what the repository keeps after a successful call followed by a failed one.
 */
package ch.callador.api.shared

import ch.callador.api.user.authentication.startBackend
import ch.callador.api.shared.repository.ApiSharedCustomersRepository
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedCustomersTest {

    private val backend = startBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `the customers of a user are found by credentials, on this host, and kept`() = runBlocking {
        val repository = ApiSharedCustomersRepository.instance(backend.clients.getEmptyHeadersApiClient())

        val customers = repository.get(SeedUsers.PLAIN.first, SeedUsers.PLAIN.second)
        // PLAIN has two customers, returned in this order.
        assertEquals(listOf("Feuerwehr Region Nord", "Ambulanz Seeland"), customers.map { it.name })
        // Turning the hosts into a set requires every customer to carry the same host, the running
        // test server's.
        assertEquals(setOf(backend.server.host), customers.map { it.host }.toSet())
        assertEquals(1, repository.get(SeedUsers.PICKET.first, SeedUsers.PICKET.second).size)
        assertThrows(ServerAuthenticationErrorException::class.java) {
            runBlocking { repository.get(SeedUsers.PLAIN.first, "wrong") }
        }
        // The cache is expected to hold one customer, the size of PICKET's answer, so the failed
        // call with the wrong password must not replace it.
        assertEquals(1, repository.getCached()!!.size)
    }
}
