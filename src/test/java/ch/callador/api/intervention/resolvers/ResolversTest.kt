/*
 * Tests the resolvers repository against the test backend: PICKET lists the alertable resolvers
 * with their groups, then alerts one for intervention 1001. The result is read back through a
 * separate attendees repository, which checks that the alert reaches the attendee list. A second
 * test expects PLAIN's alert to be refused.
 */
package ch.callador.api.intervention.resolvers

import ch.callador.api.ApiTestBackend
import ch.callador.api.intervention.attendees.repository.ApiAttendeesRepository
import ch.callador.api.intervention.attendees.repository.ApiAttendeesStatusRepository
import ch.callador.api.intervention.resolvers.repository.ApiResolversRepository
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.generic.exceptions.BadRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ResolversTest {

    private val backend = ApiTestBackend()
    private val client get() = backend.clients.getAuthorizationApiClient()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `alertable resolvers come with their groups, and alerted ones join the attendees`() = runBlocking {
        backend.login(SeedUsers.PICKET)
        val repository = ApiResolversRepository(client)

        // Keyed by resolver id, so the key set checks which users may be alerted, here ids 3 to 7.
        val resolvers = repository.getAlertableResolvers().associateBy { it.id }
        assertEquals(setOf(3, 4, 5, 6, 7), resolvers.keys)
        // Resolver 5 carries area groups 1 and 2, its first group is named "Paramedic", and it has
        // no phone.
        assertEquals(listOf(1, 2), resolvers.getValue(5).areaGroups.map { it.id })
        assertEquals("Paramedic", resolvers.getValue(5).groups.first().name)
        assertNull(resolvers.getValue(5).phone)

        repository.alert(1001, listOf(7))

        // A fresh attendees repository on the same client; the alert is only checked by what the
        // next fetch returns.
        val attendees = ApiAttendeesRepository(client, ApiAttendeesStatusRepository.instance(client))
        attendees.fetchAttendeesBy(1001)
        ShadowLooper.idleMainLooper()
        // The alerted user shows up under id "7_1001" with the current status "Alerted".
        assertEquals("Alerted", attendees.attendeesLiveData().value!!.first { it.id == "7_1001" }.status!!.current.name)
    }

    @Test
    fun `only the mission leader may alert`() = runBlocking {
        backend.login(SeedUsers.PLAIN)
        // fail throws an AssertionError, which the catch below does not take, so a call that
        // succeeds still fails the test.
        try {
            ApiResolversRepository(client).alert(1001, listOf(7))
            fail("BadRequestException expected")
        } catch (expected: BadRequestException) {
        }
    }
}
