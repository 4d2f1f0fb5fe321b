/*
 * Fetches area data with the authorized client and reads the results from the repositories'
 * LiveData. Each fetch is followed by idling Robolectric's main looper, so results queued there
 * are delivered before value is read.
 */
package ch.callador.api.engagement

import ch.callador.api.ApiTestBackend
import ch.callador.api.areas.repository.ApiAreasRepository
import ch.callador.api.areas.repository.ApiTimeFrameGroupAreasRepository
import ch.callador.api.user.authentication.login
import ch.callador.core.generic.live_data.StateData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AreasTest {

    private val backend = ApiTestBackend()
    /**
     * A getter, so it is evaluated on every access rather than once.
     */
    private val client get() = backend.clients.getAuthorizationApiClient()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `the areas tree is fetched, and an area's children are found in it`() = runBlocking<Unit> {
        backend.login()
        val repository = ApiAreasRepository(client)

        repository.fetchAll()
        ShadowLooper.idleMainLooper()
        val tree = repository.areasStateLiveData().value!!.data!!
        assertEquals(listOf(10, 20, 30), tree.map { it.id })
        // Area 12 is absent from this list of leaves. It is fetched as a parent below, and its
        // children are Moutier and Saint-Imier.
        assertEquals(listOf(11, 13, 14), tree.first().leafs().map { it.id })
        // The last root has no children list at all: null, not an empty list.
        assertEquals(null, tree.last().children)

        repository.fetchBy(12)
        ShadowLooper.idleMainLooper()
        // fetchBy puts the children of area 12 into the same LiveData that held the tree.
        assertEquals(listOf("Moutier", "Saint-Imier"), repository.areasStateLiveData().value!!.data!!.map { it.name })
    }

    @Test
    fun `a time-frame group has its own areas, and without a login the fetch fails`() = runBlocking<Unit> {
        val repository = ApiTimeFrameGroupAreasRepository(client)
        repository.fetchByGroup(1)
        ShadowLooper.idleMainLooper()
        // Without a login, the fetch reports its failure as ERROR status instead of throwing, so
        // the test goes on.
        assertEquals(StateData.StateDataStatus.ERROR, repository.areasStateLiveData().value!!.status)

        backend.login()
        repository.fetchByGroup(2)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(20), repository.areasStateLiveData().value!!.data!!.map { it.id })
        repository.fetchByArea(20)
        ShadowLooper.idleMainLooper()
        // Group 2 holds only area 20, and fetching by area 20 gives its children 21 and 22.
        assertEquals(listOf(21, 22), repository.areasStateLiveData().value!!.data!!.map { it.id })
    }
}
