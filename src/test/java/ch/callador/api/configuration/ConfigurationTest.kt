/*
 * Runs the configuration repository against the server. The first fetch fills the derived
 * repositories and the cache. The test then edits the server's configuration JSON in place and
 * calls update, showing that the repository and a newly built cache both pick up the change.
 */
package ch.callador.api.configuration

import ch.callador.api.user.authentication.startBackend
import ch.callador.api.configuration.cache.ConfigurationCacheImpl
import ch.callador.api.configuration.repository.ApiAppNavigationConfigurationRepository
import ch.callador.api.configuration.repository.ApiConfigurationRepository
import ch.callador.api.configuration.repository.ApiDirectionsConfigurationRepository
import ch.callador.api.configuration.repository.ApiEngagementConfigurationRepository
import ch.callador.core.configuration.enums.MapType
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    private val backend = startBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun `the configuration is fetched, cached and follows an update of the server`() = runBlocking {
        val cache = ConfigurationCacheImpl(backend.context)
        // The same cache instance goes to the repository so that its contents can be inspected
        // after the fetch.
        val repository = ApiConfigurationRepository.instance(backend.clients.getBaseApiClient(), cache)

        assertEquals(MapType.SWISSTOPO, repository.getMapConfiguration()?.type)
        // The directions, engagement and navigation repositories all read from this one
        // configuration repository, so they see the same fetched data.
        assertEquals("stand-in-directions-key", ApiDirectionsConfigurationRepository.instance(repository).getApiKey())
        assertTrue(ApiEngagementConfigurationRepository.instance(repository).isTimeFrameEnabled())
        val navigation = ApiAppNavigationConfigurationRepository.instance(repository)
        assertEquals(listOf("Home", "Interventions", "EmergencyNumbers", "News", "OtherNavigation"), navigation.primaryItems.map { it.type })
        assertEquals(3, navigation.secondaryItems.size)
        // The cache holds the map type as a plain string, which is why this compares strings while
        // the repository returns the MapType enum.
        assertEquals("SWISSTOPO", cache.load()?.map?.type)

        val configuration = backend.server.state.getAsJsonObject("configuration")
        // Editing the server state in place is enough, because the update call below reads it
        // again.
        configuration.getAsJsonObject("map").add("type", JsonPrimitive("GOOGLE_MAPS"))
        // Without the engagementManagement block, the repository reports engagement management as
        // disabled after the update.
        configuration.remove("engagementManagement")
        repository.update()

        assertEquals(MapType.GOOGLE_MAPS, repository.getMapConfiguration()?.type)
        assertFalse(ApiEngagementConfigurationRepository.instance(repository).isEngagementManagementEnabled())
        // A new ConfigurationCacheImpl on the same context reads what update stored. This shows
        // the cache persists its data rather than holding it only in the first instance.
        assertEquals("GOOGLE_MAPS", ConfigurationCacheImpl(backend.context).load()?.map?.type)
    }
}
