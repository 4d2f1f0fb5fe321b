/*
 * Tests SharedAuthenticationUseCaseImpl, which turns an email and password into an
 * AuthenticationEvent. It uses a customer lookup, host selection, host storage and a plain login.
 * The authenticate helper wires anonymous fakes that share the test's savedHost and counters. A
 * test can therefore preset a saved host and then check which collaborators ran. The customer list
 * is passed as a lambda, so a test can make the lookup throw instead.
 */
package ch.callador.core.user.authentication.shared

import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import ch.callador.core.generic.exceptions.ServerErrorException
import ch.callador.core.shared.model.SharedCustomer
import ch.callador.core.shared.model.SharedCustomerHost
import ch.callador.core.shared.repository.SharedCustomerHostSelectionStorageRepository
import ch.callador.core.shared.use_case.SharedCustomersUseCase
import ch.callador.core.user.authentication.events.AuthenticationEvent
import ch.callador.core.user.authentication.use_case.AuthenticationUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The shared login's branches: which customers match decides between login, choice and refusal. */
class SharedAuthenticationUseCaseImplTest {

    /**
     * These fields belong to the test instance, and JUnit creates a new instance for each test
     * method, so they start at null and zero.
     */
    private var savedHost: String? = null
    private var lookups = 0
    private var logins = 0

    private fun authenticate(customers: () -> List<SharedCustomer>, email: String = "a@b.ch") = runBlocking {
        // The storage counts any non-null savedHost as saved, and clear sets it back to null.
        val storage = object : SharedCustomerHostSelectionStorageRepository {
            override fun save(host: String) { savedHost = host }
            override fun isSaved() = savedHost != null
            override fun clear() { savedHost = null }
        }
        val selection = object : SharedCustomerHostSelectionUseCase {
            override fun hasAvailableHosts() = true
            override val availableHosts = emptyList<SharedCustomerHost>()
            // Selecting a host saves it through the same storage the use case receives, so
            // savedHost shows which host was chosen.
            override fun selectHost(host: String) = storage.save(host)
        }
        val lookup = object : SharedCustomersUseCase {
            // lookups only goes up when customers() returns; a throwing lambda leaves it
            // unchanged.
            override suspend fun get(email: String, password: String) = customers().also { lookups++ }
        }
        val login = object : AuthenticationUseCase {
            // The login always succeeds, and logins counts how often the use case reached it.
            override suspend fun authenticate(email: String, password: String) =
                AuthenticationEvent.AUTHENTICATED_WITH_SUCCESS.also { logins++ }
        }
        SharedAuthenticationUseCaseImpl(login, lookup, selection, storage).authenticate(email, "secret")
    }

    /**
     * A count of 0 gives an empty list, and customer n gets the host "host<n>:443".
     */
    private fun customers(count: Int) = { (1..count).map { SharedCustomer("Customer $it", "host$it:443") } }

    @Test
    fun blankCredentialsAskForBothFieldsWithoutAnyLookup() {
        // The blank email " " is rejected before the lookup, so lookups stays 0.
        assertEquals(AuthenticationEvent.ENTER_EMAIL_PASSWORD, authenticate(customers(1), email = " "))
        assertEquals(0, lookups)
    }

    @Test
    fun noMatchingCustomerIsAWrongLogin() {
        assertEquals(AuthenticationEvent.WRONG_LOGIN, authenticate(customers(0)))
        assertEquals(0, logins)
    }

    @Test
    fun theOnlyMatchingCustomerIsSelectedAndLoggedInOn() {
        assertEquals(AuthenticationEvent.AUTHENTICATED_WITH_SUCCESS, authenticate(customers(1)))
        // With one match, its host is saved and the login runs once.
        assertEquals("host1:443", savedHost)
        assertEquals(1, logins)
    }

    @Test
    fun severalMatchingCustomersAskForAChoice() {
        assertEquals(AuthenticationEvent.SELECT_CUSTOMER, authenticate(customers(2)))
        // Two matches save no host, so no customer is chosen on the user's behalf.
        assertEquals(null, savedHost)
    }

    @Test
    fun aSavedHostLogsInWithoutLookup() {
        savedHost = "host2:443"
        // With a saved host the lookup is skipped, even though it would return two customers.
        assertEquals(AuthenticationEvent.AUTHENTICATED_WITH_SUCCESS, authenticate(customers(2)))
        assertEquals(0, lookups)
    }

    @Test
    fun lookupFailuresBecomeTheirEvents() {
        // Each exception maps to its own event: an authentication error gives WRONG_LOGIN, a
        // server error gives SERVER_ERROR and any other exception gives GENERIC_ERROR.
        assertEquals(AuthenticationEvent.WRONG_LOGIN, authenticate({ throw ServerAuthenticationErrorException() }))
        assertEquals(AuthenticationEvent.SERVER_ERROR, authenticate({ throw ServerErrorException() }))
        assertEquals(AuthenticationEvent.GENERIC_ERROR, authenticate({ throw IllegalStateException() }))
    }
}
