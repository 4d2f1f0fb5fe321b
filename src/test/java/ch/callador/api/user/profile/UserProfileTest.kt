/*
 * Tests the profile repository against the test backend. Setters change the profile on the server,
 * and each change is read back through a fresh fetch, the LiveData the repository fills and the
 * SharedPreferences store they share. The PICKET test also expects that user's
 * continuous-geolocation setting to be refused and to stay on.
 */
package ch.callador.api.user.profile

import ch.callador.api.user.authentication.startBackend
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.background_location.enums.ContinuousGeolocationType
import ch.callador.core.generic.exceptions.BadRequestException
import ch.callador.lib_storage.user.profile.repository.SharedPreferencesUserProfileStoreRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    private val backend = startBackend()
    /**
     * One store for the whole test, so store.load() reads back what the repository saved after its
     * fetch.
     */
    private val store = SharedPreferencesUserProfileStoreRepository(backend.context)

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Builds a new repository on each call, all on the same store.
     */
    private fun repository() = ApiUserProfileProfileRepository.instance(backend.clients.getAuthorizationApiClient(), store)

    @Test
    fun `picket goes off on the server and stays off after a fresh fetch, geolocation is locked`() = runBlocking {
        backend.login(SeedUsers.PICKET)
        val repository = repository()
        repository.fetch()
        // The fetch fills its LiveData through the main looper, so the values are read only after
        // idling it.
        ShadowLooper.idleMainLooper()
        assertEquals(true, repository.isPicketLiveData().value)
        assertEquals("Marc", repository.firstNameLiveData().value)
        assertEquals("2025-03-31", repository.certificateExpirationLiveData().value)
        // PICKET's continuous geolocation is NOT_PRECISE after the first fetch.
        assertEquals(ContinuousGeolocationType.NOT_PRECISE, repository.continuousGeolocationType())

        repository.setIsPicket(false)
        // For PICKET, turning continuous geolocation off is refused with BadRequestException, and
        // the check after the next fetch expects it to still be active.
        assertThrows(BadRequestException::class.java) { runBlocking { repository.setIsContinuousGeolocationActive(false) } }
        repository.fetch()
        ShadowLooper.idleMainLooper()

        assertEquals(false, repository.isPicketLiveData().value)
        // The store holds the fetched profile, so picket being off is also persisted locally.
        assertFalse(store.load()!!.isPicket)
        assertTrue(repository.isContinuousGeolocationActive)
    }

    @Test
    fun `escalation, engagement management and continuous geolocation change on the server`() = runBlocking {
        backend.login(SeedUsers.PLAIN)
        val repository = repository()
        repository.setEscalation(true)
        repository.setEngagementManagement(false)
        repository.setIsContinuousGeolocationActive(true)
        // All three setters are called before one fetch, and the assertions expect each value back
        // from the server.
        repository.fetch()
        ShadowLooper.idleMainLooper()

        assertEquals(true, repository.isEscalationActiveLiveData.value)
        assertEquals(false, repository.isEngagementManagementActiveLiveData.value)
        assertEquals(true, repository.isContinuousGeolocationActiveLiveData().value)
        // The update distance for PLAIN reads 100 meters after this fetch.
        assertEquals(100, repository.continuousGeolocationDistanceInMetersForUpdates())
    }
}
