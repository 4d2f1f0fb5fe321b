/*
 * Writes through one repository instance and reads through fresh instances on the same application
 * context, so values must live in the context's storage rather than in instance fields. Where a
 * repository exposes LiveData, an observer instance created before the write is read afterwards,
 * showing that writes from one instance reach another instance's LiveData. Other tests cover
 * absent values, deletion and clearing, defaults, duplicate filters, filters kept apart by list,
 * and reading dashboard widgets from an asset in file order.
 */
package ch.callador.lib_storage

import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import ch.callador.core.background_location.enums.ContinuousGeolocationType
import ch.callador.core.dashboard.model.DashboardWidgetType
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.geofence.enums.GeofenceTransitionEnum
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import ch.callador.core.geofence.model.GeofenceArea
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.model.InterventionStatus
import ch.callador.core.user.authorization.model.OauthAuthorization
import ch.callador.core.user.profile.model.User
import ch.callador.core.user.profile.model.UserContinuousGeolocation
import ch.callador.core.user.profile.model.UserGeolocation
import ch.callador.lib_storage.authorization.SharedPreferencesAuthorizationRepository
import ch.callador.lib_storage.dashboard.LocalCustomerWidgetsRepository
import ch.callador.lib_storage.filters.repository.StorageAttendeesActiveFiltersRepository
import ch.callador.lib_storage.filters.repository.StorageInterventionsActiveFiltersRepository
import ch.callador.lib_storage.intervention.details.repository.StorageInterventionsDetailsRepository
import ch.callador.lib_storage.location.geofence.SharedPreferencesGeofenceRepository
import ch.callador.lib_storage.location.last_sent_position.SharedPreferencesBackgroundLocationLastSentPositionRepository
import ch.callador.lib_storage.shared.repository.SharedPreferencesSharedCustomerHostSelectionStorageRepository
import ch.callador.lib_storage.tones.SharedPreferencesNotificationsTonesRepository
import ch.callador.lib_storage.user.profile.repository.SharedPreferencesUserProfileStoreRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every repository keeps its values for a new instance built on the same context, as the service
 * locator builds a new one on each call.
 */
@RunWith(RobolectricTestRunner::class)
class StorageRepositoriesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun authorization_isKeptAndFollowedByTheLiveDataOfAnotherInstance() {
        // Created before anything is saved, so its LiveData value at the end shows that it follows
        // a save made by another instance.
        val observer = SharedPreferencesAuthorizationRepository(context)
        assertFalse(observer.isAuthorizationStored())
        // With nothing stored, the repository reports not stored and a null OAuth authorization.
        assertNull(observer.oauthAuthorization)

        SharedPreferencesAuthorizationRepository(context).apply {
            saveBasicAuthorization("user@example.com", "secret")
            saveOauthAuthorization(OauthAuthorization("token-1"))
        }

        val repository = SharedPreferencesAuthorizationRepository(context)
        assertTrue(repository.isAuthorizationStored())
        assertEquals("token-1", repository.oauthAuthorization?.accessToken)
        assertEquals("user@example.com", repository.getEmail())
        assertEquals("secret", repository.getPassword())
        // The LiveData value is read directly without an observer and already reads true after the
        // other instance's save.
        assertEquals(true, observer.isAuthorizationStoredLiveData().value)
    }

    @Test
    fun activeFilters_keepOneCopyPerFilterAndAreSeparatedPerList() {
        val status = ActiveFilter(FilterType.STATUS, "1")
        val area = ActiveFilter(FilterType.AREA, "4")
        val observer = StorageInterventionsActiveFiltersRepository(context)

        StorageInterventionsActiveFiltersRepository(context).apply {
            add(status)
            // The status filter is added twice but read back once, so duplicates are not stored;
            // the area filter is added and then removed.
            add(status)
            add(area)
            remove(area)
        }
        // Attendee filters take a second argument; as the assertions show, 10 and 11 keep separate
        // lists, and neither mixes with intervention filters.
        StorageAttendeesActiveFiltersRepository(context, 10).add(area)

        assertEquals(listOf(status), StorageInterventionsActiveFiltersRepository(context).getAll())
        assertEquals(listOf(status), observer.activeFiltersLiveData().value)
        assertEquals(listOf(area), StorageAttendeesActiveFiltersRepository(context, 10).getAll())
        // A different second argument reads an empty list, not the area saved under 10.
        assertTrue(StorageAttendeesActiveFiltersRepository(context, 11).getAll().isEmpty())
    }

    @Test
    fun interventionDetail_isKeptPerInterventionId() {
        val detail = InterventionDetail(
            id = 7, title = "Fire", creationTime = "2024-01-01T10:00:00", estimatedTime = 5, name = null,
            status = InterventionStatus(1, "Active", "#ff0000"), location = "Street 1", area = null,
            groups = null, latitude = 46.5, longitude = 6.6, roughCoordinates = false,
            shortDescription = null, observation = null, userRoles = emptyList(), userStatus = null,
            contact = null, additionalInfo = null
        )

        // Stored under its id 7; reading id 8 returns null instead of another detail.
        StorageInterventionsDetailsRepository(context).save(detail)

        // Compares the whole data object, so every field must come back intact, including the
        // nulls and the empty role list.
        assertEquals(detail, StorageInterventionsDetailsRepository(context).get(7))
        assertNull(StorageInterventionsDetailsRepository(context).get(8))
    }

    @Test
    fun geofenceArea_isKeptUntilDeleted() {
        val area = GeofenceArea.newInstance(GeofenceTransitionEnum.EXIT, 46.5, 6.6, 150f)

        // Keyed by geofence type; after delete, the next get returns null.
        SharedPreferencesGeofenceRepository(context).set(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION, area)
        assertEquals(area, SharedPreferencesGeofenceRepository(context).get(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION))

        SharedPreferencesGeofenceRepository(context).delete(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION)
        assertNull(SharedPreferencesGeofenceRepository(context).get(GeofenceTypeEnum.CONTINUOUS_CURRENT_LOCATION))
    }

    @Test
    fun lastSentPosition_isZeroFirstThenFollowsTheTimeSavedByAnotherInstance() {
        val observed = SharedPreferencesBackgroundLocationLastSentPositionRepository(context).getTimeInMillisAsLiveData()
        // Before any save, the time reads 0.
        assertEquals(0L, observed.value)

        SharedPreferencesBackgroundLocationLastSentPositionRepository(context).saveTimeInMillis(1_700_000_000_000L)

        // The LiveData obtained before the save shows the value saved by a separate instance
        // without being fetched again.
        assertEquals(1_700_000_000_000L, observed.value)
        assertEquals(1_700_000_000_000L, SharedPreferencesBackgroundLocationLastSentPositionRepository(context).getTimeInMillisAsLiveData().value)
    }

    @Test
    fun sharedCustomerHost_isKeptUntilCleared() {
        // isNotSaved and isSaved are both checked across save and clear, each through a new
        // instance.
        assertTrue(SharedPreferencesSharedCustomerHostSelectionStorageRepository(context).isNotSaved())

        SharedPreferencesSharedCustomerHostSelectionStorageRepository(context).save("customer.example.com")
        assertTrue(SharedPreferencesSharedCustomerHostSelectionStorageRepository(context).isSaved())

        SharedPreferencesSharedCustomerHostSelectionStorageRepository(context).clear()
        assertTrue(SharedPreferencesSharedCustomerHostSelectionStorageRepository(context).isNotSaved())
    }

    @Test
    fun tones_areKeptAndADefaultToneReadsAsNoTone() {
        val observer = SharedPreferencesNotificationsTonesRepository(context)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Before any volume is set, the DND volume equals the alarm stream's maximum volume.
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), observer.getDndVolume())

        SharedPreferencesNotificationsTonesRepository(context).apply {
            setInterventionCreationTone("sirene")
            setNewNewsTone("bell")
            // Called after setNewNewsTone, this makes the news tone read back as an empty string,
            // the same as the intervention update tone, which is never set.
            setNewNewsToneDefault()
            setBypassMute(true)
            setDndVolume(3)
        }

        val repository = SharedPreferencesNotificationsTonesRepository(context)
        assertEquals("sirene", repository.getInterventionCreationTone())
        // The observer created before the writes reads the new tone and the bypass flag through
        // its LiveData.
        assertEquals("sirene", observer.getInterventionCreationToneLiveData().value)
        assertEquals("", repository.getNewNewsTone())
        assertEquals("", repository.getInterventionUpdateTone())
        assertTrue(repository.canBypassMute())
        assertEquals(true, observer.canBypassMuteLiveData().value)
        // Once set, the stored volume replaces the alarm-stream maximum used as the default.
        assertEquals(3, repository.getDndVolume())
    }

    @Test
    fun userProfile_isKept() {
        // With no profile saved yet, load returns null.
        assertNull(SharedPreferencesUserProfileStoreRepository(context).load())
        val user = User(
            firstName = "Ann", lastName = "Muster", certificateExpirationDate = "2026-12-31",
            isPicket = true, hasEngagementManagementActive = false, hasEscalationActive = true,
            geolocation = UserGeolocation(UserContinuousGeolocation(true, false, true, ContinuousGeolocationType.PRECISE, 200))
        )

        SharedPreferencesUserProfileStoreRepository(context).save(user)

        // Whole-object equality also covers the nested geolocation values.
        assertEquals(user, SharedPreferencesUserProfileStoreRepository(context).load())
    }

    @Test
    fun customerWidgets_areReadFromTheAssetInItsOrder() {
        // Reads the named JSON file from the test context's assets.
        val widgets = LocalCustomerWidgetsRepository(context.assets, "dashboard_widgets.json").getCustomerWidgets()

        // The expected list is in a fixed order, so it must match the asset entries exactly and in
        // sequence.
        assertEquals(
            listOf(
                DashboardWidgetType.APP_LOGO, DashboardWidgetType.LOGIN, DashboardWidgetType.PROFILE,
                DashboardWidgetType.INFO_NEWS, DashboardWidgetType.GUIDE, DashboardWidgetType.NATIONAL_GUIDE,
                DashboardWidgetType.NATIONAL_CANTONS, DashboardWidgetType.DAE
            ),
            widgets
        )
    }
}
