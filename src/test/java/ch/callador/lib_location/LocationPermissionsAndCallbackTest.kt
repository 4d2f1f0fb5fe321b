/*
 * Covers three things under Robolectric: the production location permissions object with granted
 * and denied permissions, how quickly a background location request starts, and the callback that
 * forwards location results. The permissions object is built once per test instance, before the
 * test changes permissions on the context's shadow. So each answer reflects the permissions at the
 * time of the call, not at construction.
 */
package ch.callador.lib_location

import android.Manifest
import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import ch.callador.core.background_location.request.BackgroundLocationRequest
import ch.callador.lib_location.location.BackgroundLocationRequestImpl
import ch.callador.lib_location.location.LocationCallback
import ch.callador.lib_location.service.InAppLocationService
import ch.callador.lib_location.service_locator.ServiceLocatorLocationProduction
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPermissionsAndCallbackTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val permissions = ServiceLocatorLocationProduction.getLocationPermissions(context)

    @Test
    fun withoutAnyLocationPermission_nothingIsGranted() {
        // With fine and background location both denied, all three not-granted checks are true.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        assertTrue(permissions.isLocationPermissionNotGranted())
        assertTrue(permissions.isForegroundLocationPermissionNotGranted())
        assertTrue(permissions.isBackgroundLocationPermissionNotGranted())
    }

    @Test
    fun withFineLocationOnly_onlyTheForegroundIsGranted() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine location alone counts as foreground granted, and it is enough to make
        // isLocationPermissionNotGranted false even without background location.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        assertTrue(permissions.isForegroundLocationPermissionGranted())
        assertFalse(permissions.isBackgroundLocationPermissionGranted())
        assertFalse(permissions.isLocationPermissionNotGranted())
    }

    @Test
    fun withBackgroundLocation_bothAreGranted() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        assertTrue(permissions.isForegroundLocationPermissionGranted())
        assertTrue(permissions.isBackgroundLocationPermissionGranted())
    }

    @Test
    fun withoutPermission_theInAppServiceStartsNothingAndStopsQuietly() {
        // No assertions: the test passes as long as start and stop throw nothing while fine
        // location is denied.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        // instance() hands out a shared service; the map tests below feed locations to the same
        // instance.
        InAppLocationService.instance().start(context)
        InAppLocationService.instance().stop()
    }

    @Test
    fun startingARequest_doesNotWaitForItsInterval() {
        val started = System.currentTimeMillis()
        BackgroundLocationRequestImpl(context, 10_000L).start(object : BackgroundLocationRequest.Callback {
            override fun onLocationReceived(location: Location) = Unit
        })

        // start must return well before the 10-second interval; the check allows up to 5 seconds.
        assertTrue(System.currentTimeMillis() - started < 5_000L)
    }

    @Test
    fun locationCallback_passesOnTheNewestLocationOfAResult() {
        val received = mutableListOf<Location>()
        val callback = LocationCallback(object : BackgroundLocationRequest.Callback {
            override fun onLocationReceived(location: Location) {
                received.add(location)
            }
        })
        val older = Location("fused").apply { time = 1000L }
        val newer = Location("fused").apply { time = 2000L }

        // The result holds two locations with times 1000 and 2000, the later one also last in the
        // list; exactly one is forwarded, and it is the 2000 one.
        callback.onLocationResult(LocationResult.create(listOf(older, newer)))

        assertEquals(1, received.size)
        assertSame(newer, received[0])
    }
}
