/*
 * Runs the production device service locator against Robolectric's shadowed system services,
 * changing each service's state and checking that the matching status use case reports it. Each
 * status test builds its use case before changing the shadow and then checks two opposite states,
 * so the second assertion shows the value is read on every call rather than kept from creation.
 * The last test passes an activity context to the request use cases and reads, one by one, the
 * intents that activity started, in the order the requests were made.
 */
package ch.callador.lib_device

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.PowerManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each status use case answers from the device service as it is at the time of the call.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceLocatorDeviceProductionTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Used without construction, so it is a Kotlin object shared by every test.
     */
    private val locator = ServiceLocatorDeviceProduction

    @Test
    fun dndStatus_isOnForEveryFilterThatHoldsBackNotifications() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android requires notification policy access before an app may change the interruption
        // filter, so the grant comes before the setInterruptionFilter calls.
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true)
        val useCase = locator.getDeviceDndStatusUseCase(context)

        // PRIORITY holds some notifications back and reads as do-not-disturb on; ALL lets every
        // notification through and reads as off.
        notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        assertTrue(useCase.isEnabled())

        notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        assertFalse(useCase.isEnabled())
    }

    @Test
    fun locationServiceStatus_followsTheGpsProvider() {
        val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val useCase = locator.getDeviceLocationServiceStatusUseCase(context)

        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertTrue(useCase.isEnabled())

        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertFalse(useCase.isEnabled())
    }

    @Test
    fun batteryStatuses_followPowerManager() {
        val powerManager = shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
        val unrestricted = locator.getUnrestrictedBatteryUsageStatus(context)
        val powerSave = locator.getPowerSaveModeUsageStatus(context)

        // Both flags change together, so each pair of assertions checks one mapping per flag:
        // ignoring battery optimizations for this package reads as unrestricted, and power-save
        // mode reads as enabled.
        powerManager.setIgnoringBatteryOptimizations(context.packageName, true)
        powerManager.setIsPowerSaveMode(true)
        assertTrue(unrestricted.isUnrestricted())
        assertTrue(powerSave.isEnabled())

        powerManager.setIgnoringBatteryOptimizations(context.packageName, false)
        powerManager.setIsPowerSaveMode(false)
        assertFalse(unrestricted.isUnrestricted())
        assertFalse(powerSave.isEnabled())
    }

    @Test
    fun backgroundData_isDisabledOnlyWhileDataSaverRestrictsTheApp() {
        val connectivityManager = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val useCase = locator.getDataBackgroundUsageStatusUseCase(context)
        // Asserted under the Robolectric SDK before the background-data status is checked, so this
        // setup does need the OS-version handling.
        assertTrue(locator.getDataBackgroundUsageNeedToBeHandledByOSVersionUseCase(context).isNeeded())

        // ENABLED means data saver restricts this app and reads as background data disabled;
        // WHITELISTED means the app is exempt and reads as enabled.
        connectivityManager.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        assertFalse(useCase.isEnabled())

        connectivityManager.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED)
        assertTrue(useCase.isEnabled())
    }

    @Test
    fun unusedAppSetting_isEnabledUnlessTheAppIsExempt() {
        val packageManager = shadowOf(context.packageManager)
        val useCase = locator.getUnusedAppSettingStatusUseCase(context)

        // An inverted mapping: not being whitelisted from auto-revoke means the unused-app setting
        // is on.
        packageManager.setAutoRevokeWhitelisted(false)
        assertTrue(useCase.isAutoRevokeEnabled())

        packageManager.setAutoRevokeWhitelisted(true)
        assertFalse(useCase.isAutoRevokeEnabled())
    }

    @Test
    fun requests_openTheSettingsScreenOfTheirSetting() {
        // The callers pass the context of the screen they are on.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The shadow of the activity, not of the application, because the requests start their
        // intents through the activity they are given; nextStartedActivity takes them off one at a
        // time, oldest first.
        val started = shadowOf(activity)

        locator.getUnrestrictedBatteryRequestUseCase(activity).requestToUnrestrictBatteryUsage()
        started.nextStartedActivity.let {
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, it.action)
            // The two per-app requests carry package:<this package> as their data, while the
            // location request below is checked by its action alone.
            assertEquals("package:${context.packageName}", it.dataString)
        }

        locator.getDataBackgroundUsageRequestUseCase(activity).requestToEnable()
        started.nextStartedActivity.let {
            assertEquals(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, it.action)
            assertEquals("package:${context.packageName}", it.dataString)
        }

        locator.getDeviceLocationServiceActivationUseCase(activity).request()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.nextStartedActivity.action)
    }
}
