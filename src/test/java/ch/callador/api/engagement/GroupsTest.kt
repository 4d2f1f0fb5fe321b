/*
 * Fetches the plain groups and the time-frame groups with the authorized client. It checks that
 * both lists equal the same three groups, including each group's selectable flag.
 */
package ch.callador.api.engagement

import ch.callador.api.ApiTestBackend
import ch.callador.api.groups.repository.ApiGroupsRepository
import ch.callador.api.groups.repository.ApiTimeFramesGroupsRepository
import ch.callador.api.user.authentication.login
import ch.callador.core.engagement_management.groups.model.Group
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupsTest {

    private val backend = ApiTestBackend()
    private val client get() = backend.clients.getAuthorizationApiClient()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `the groups and the time-frame groups come with whether they can be chosen`() = runBlocking<Unit> {
        backend.login()
        val groups = ApiGroupsRepository(client)
        val timeFrameGroups = ApiTimeFramesGroupsRepository(client)

        groups.fetchAll()
        timeFrameGroups.fetchAll()
        // Both fetches are idled at once; each repository's LiveData holds its own result.
        ShadowLooper.idleMainLooper()

        val expected = listOf(
            Group(1, "Sapeurs-pompiers", selectable = true),
            Group(2, "Ambulance", selectable = true),
            Group(3, "Etat-major", selectable = false)
        )
        // Comparing lists relies on Group's equals, so the id, name and selectable flag all have
        // to match.
        assertEquals(expected, groups.groupsStateLiveData().value!!.data)
        assertEquals(expected, timeFrameGroups.groupsStateLiveData().value!!.data)
    }
}
