/*
 * Works through engagement profiles on the server: listing them per user, enabling and disabling
 * them, and changing the areas and groups selected for a profile or for one of its groups. The
 * helpers profiles and selectedIds each build a fresh repository, fetch, idle the main looper and
 * read the LiveData. Every check after a change therefore reflects what the server now holds, not
 * what a repository kept locally. Refused selections surface as BadRequestException from the
 * suspend calls.
 */
package ch.callador.api.engagement

import ch.callador.api.ApiTestBackend
import ch.callador.api.engagement_profiles.areas.repository.ApiEngagementProfileGroupSelectedAreasRepository
import ch.callador.api.engagement_profiles.areas.repository.ApiEngagementProfileSelectedAreasRepository
import ch.callador.api.engagement_profiles.groups.repository.ApiEngagementProfileSelectedGroupsRepository
import ch.callador.api.engagement_profiles.profiles.repository.ApiEngagementProfileRepository
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.EngagementProfileSelectedAreasRepository
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.engagement_management.list.model.EngagementProfile
import ch.callador.core.generic.exceptions.BadRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EngagementProfilesTest {

    private val backend = ApiTestBackend()
    private val client get() = backend.clients.getAuthorizationApiClient()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * A new repository on each call means no list is carried over from an earlier fetch.
     */
    private fun profiles(): List<EngagementProfile> = runBlocking {
        val repository = ApiEngagementProfileRepository(client)
        repository.fetchAll()
        ShadowLooper.idleMainLooper()
        repository.profilesStateLiveData().value!!.data!!
    }

    private fun selectedIds(repository: EngagementProfileSelectedAreasRepository): List<Int> = runBlocking {
        repository.fetch()
        ShadowLooper.idleMainLooper()
        repository.selectedAreasIdsLiveData().value!!
    }

    /**
     * Areas are built with an empty name and a null third field; the selections in these tests are
     * checked only by id.
     */
    private fun area(id: Int) = GenericArea(id, "", null)

    @Test
    fun `each user sees his profiles, and enabling or disabling one lasts`() = runBlocking<Unit> {
        backend.login(SeedUsers.PICKET)
        // The PICKET user owns a single profile.
        assertEquals(listOf("Piquet nuit"), profiles().map { it.name })

        backend.login()
        // Destructuring takes the first two profiles of the default user: the first is enabled and
        // the second disabled.
        val (week, weekEnd) = profiles()
        assertEquals(listOf(true, false), listOf(week.enabled, weekEnd.enabled))
        val repository = ApiEngagementProfileRepository(client)
        repository.fetchAll()
        repository.enable(weekEnd.uuid)
        repository.disable(week.uuid)
        ShadowLooper.idleMainLooper()

        // This repository's own LiveData shows the new states, so enable and disable update the
        // list it holds as well as the server.
        assertEquals(listOf(false, true), repository.profilesStateLiveData().value!!.data!!.map { it.enabled })
        // A fresh fetch confirms the server kept both changes.
        assertEquals(listOf(false, true), profiles().map { it.enabled })
    }

    @Test
    fun `areas selected for a profile and inside its groups are changed and refetched`() = runBlocking<Unit> {
        backend.login()
        val uuid = profiles().first().uuid
        val profileAreas = ApiEngagementProfileSelectedAreasRepository(client, uuid)
        // The profile starts with areas 11 and 13 selected.
        assertEquals(listOf(11, 13), selectedIds(profileAreas))

        // Selecting 14 and 13, where 13 is already selected, and then deselecting 11 leaves 13 and
        // 14.
        profileAreas.select(listOf(area(14), area(13)))
        profileAreas.deselect(listOf(area(11)))
        // Group selections are kept apart from the profile's own list. Deselecting 13 in group 1
        // leaves 13 in the profile's list, as the next checks show.
        ApiEngagementProfileGroupSelectedAreasRepository(client, uuid, 1).deselect(listOf(area(13)))
        ApiEngagementProfileGroupSelectedAreasRepository(client, uuid, 2).select(listOf(area(21)))

        assertEquals(listOf(13, 14), selectedIds(ApiEngagementProfileSelectedAreasRepository(client, uuid)))
        assertEquals(listOf(14), selectedIds(ApiEngagementProfileGroupSelectedAreasRepository(client, uuid, 1)))
        assertEquals(listOf(21), selectedIds(ApiEngagementProfileGroupSelectedAreasRepository(client, uuid, 2)))
        // assertThrows takes a plain lambda, so the suspend call is wrapped in runBlocking. The
        // server refuses area 10 with a bad request.
        assertThrows(BadRequestException::class.java) { runBlocking { profileAreas.select(listOf(area(10))) } }
    }

    @Test
    fun `groups selected for a profile are changed and refetched, but not a group that can't be chosen`() = runBlocking<Unit> {
        backend.login()
        val uuid = profiles().first().uuid
        val groups = ApiEngagementProfileSelectedGroupsRepository(client, uuid)

        // Group 2 is added and group 1 removed. Group 3 is not selectable, and selecting it is
        // refused.
        groups.select(Group(2, "Ambulance", selectable = true))
        groups.deselect(Group(1, "Sapeurs-pompiers", selectable = true))
        assertThrows(BadRequestException::class.java) {
            runBlocking { groups.select(Group(3, "Etat-major", selectable = false)) }
        }

        val refetched = ApiEngagementProfileSelectedGroupsRepository(client, uuid)
        refetched.fetch()
        ShadowLooper.idleMainLooper()
        // Only group 2 remains: the deselect of 1 persisted and the refused select of 3 left
        // nothing behind.
        assertEquals(listOf(2), refetched.selectedGroupsIdsLiveData().value)
    }
}
