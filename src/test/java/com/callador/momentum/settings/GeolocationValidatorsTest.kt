/*
 * Checks the location-permission and device-state validators obtained from
 * ServiceLocatorProduction by reading validation.isValid after each change to permissions, the
 * user profile or Robolectric's shadows of the location, power and connectivity services. The
 * first test records one result per step and compares the whole sequence. The second test puts all
 * four device settings into their failing state, then into their passing state.
 */
package com.callador.momentum.settings

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.PowerManager
import com.callador.momentum.AppHost
import com.callador.momentum.service_locator.ServiceLocatorProduction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The validators behind the geolocation banner and icon, as the service locator builds them. */
@RunWith(RobolectricTestRunner::class)
class GeolocationValidatorsTest {

    private val host = AppHost()
    private val context: Context get() = host.context

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun backgroundLocationIsNeededOnlyWhileContinuousGeolocationIsActive() {
        host.installed()
        host.start()
        // The same validator instance is queried after every change, so the test expects each read
        // to reflect the state at that moment.
        val validator = ServiceLocatorProduction.getLocationPermissionsValidator(context)
        val app = shadowOf(host.backend.context)

        val results = mutableListOf(validator.validation.isValid)
        app.grantPermissions(ACCESS_FINE_LOCATION)
        results += validator.validation.isValid
        runBlocking { ServiceLocatorProduction.getUserProfileRepository(context).setIsContinuousGeolocationActive(true) }
        results += validator.validation.isValid
        app.grantPermissions(ACCESS_BACKGROUND_LOCATION)
        results += validator.validation.isValid

        // The results in order: with no permission, false; with fine only and continuous off,
        // true; with continuous on, background location is also needed, so false; with background
        // granted, true.
        assertEquals(listOf(false, true, false, true), results)
    }

    @Test
    fun deviceValidatorsFollowTheDeviceSettings() {
        val locator = ServiceLocatorProduction
        val location = shadowOf(context.getSystemService(LocationManager::class.java))
        val power = shadowOf(context.getSystemService(PowerManager::class.java))
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // A local function, so each call fetches the validators after the shadows have changed.
        // The order is device location, battery, power save, background data.
        fun states() = listOf(
            locator.getDeviceLocationStatusValidator(context), locator.getUnrestrictedBatteryUsageValidator(context),
            locator.getPowerSaveModeValidator(context), locator.getDataBackgroundUsageValidator(context)
        ).map { it.validation.isValid }

        // Every setting is put in its restrictive state: GPS off, battery optimizations applied,
        // power saving on and background data restricted.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        power.setIgnoringBatteryOptimizations(context.packageName, false)
        power.setIsPowerSaveMode(true)
        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        assertEquals(listOf(false, false, false, false), states())

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        power.setIgnoringBatteryOptimizations(context.packageName, true)
        power.setIsPowerSaveMode(false)
        // WHITELISTED exempts the app from background data restriction, which the data validator
        // must treat as valid.
        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED)
        assertEquals(listOf(true, true, true, true), states())
    }
}
