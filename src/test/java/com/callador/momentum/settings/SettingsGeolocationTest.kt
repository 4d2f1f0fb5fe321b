/*
 * Exercises the main screen's geolocation banner and toolbar icon, and the geolocation settings
 * screen reached from that icon or from the settings menu. Location permissions are granted or
 * denied through the application shadow, and the tests read views, started intents and the backend
 * state. awayAndBack pauses and resumes the activity around a change, so the screen sees it as it
 * would on return from the system settings. answer plays the system permission dialog by granting
 * the permission and then calling onRequestPermissionsResult.
 */
package com.callador.momentum.settings

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.BlendModeColorFilter
import android.location.Location
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.test.platform.app.InstrumentationRegistry
import ch.callador.lib_location.service.InAppLocationService
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.settings.sub_menu.geolocation.SettingsGeolocationActivityContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * J4 geolocation settings, the toolbar's geolocation icon (C3) and the main screen's error banner
 * (C4), against the backend stand-in and Robolectric's permissions and device services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsGeolocationTest {

    private val host = AppHost()
    /**
     * This is the shadow of the application behind the backend's context; permissions and started
     * activities go through it.
     */
    private val app get() = shadowOf(host.backend.context)

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun bannerAndIconFollowTheLocationPermission() {
        host.installed()
        // With no location permission, the banner shows its geolocation-off message and the icon
        // uses the error colour.
        val main = host.start()
        val banner = main.getString(R.string.geolocation_banner_errors_geolocation_off_message)
        assertNotNull(host.text(main, banner))
        assertEquals(ContextCompat.getColor(main, R.color.geolocation_setting_error), iconColor(main))

        // Collapsing hides the banner text, but the toolbar icon stays visible.
        host.click(main, main.getString(R.string.geolocation_banner_errors_collapse))
        assertNull(host.text(main, banner))
        assertTrue(icon(main).isVisible)

        // With both permissions granted and the screen resumed, the banner stays hidden and the
        // icon turns to the warning colour.
        awayAndBack(main) { app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION) }
        assertNull(host.text(main, banner))
        assertEquals(ContextCompat.getColor(main, R.color.geolocation_setting_warning), iconColor(main))

        awayAndBack(main) { app.denyPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION) }
        // After the permissions are taken back, the banner's change-settings action must open the
        // geolocation settings screen.
        host.click(main, main.getString(R.string.geolocation_banner_errors_change_settings))
        assertTrue(host.follow(main) is SettingsGeolocationActivityContainer)
    }

    @Test
    fun loggedOutShowsNeitherBannerNorIcon() {
        host.installed(loggedIn = false)
        val main = host.start()
        // When logged out, the banner's button is not in the hierarchy at all and the menu item is
        // hidden.
        assertNull(host.find(main) { it.id == R.id.btnChangeSettings })
        assertFalse(icon(main).isVisible)
    }

    @Test
    fun permissionsAreAskedForegroundThenBackgroundAndTheLocationServiceOpens() {
        host.installed()
        val geolocation = openFromToolbarIcon()
        assertNotNull(host.text(geolocation, geolocation.getString(R.string.location_permission_not_allow)))

        // One tap leads to two requests, and answer checks that each holds a single permission:
        // fine location first, background second.
        geolocation.findViewById<View>(R.id.btnGeolocationPermissionsSettings).performClick()
        answer(geolocation, ACCESS_FINE_LOCATION)
        answer(geolocation, ACCESS_BACKGROUND_LOCATION)
        // One second of main-looper time passes before the status text is read, so the text is
        // expected within that time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(host.text(geolocation, geolocation.getString(R.string.location_permission_all_the_time)))

        geolocation.findViewById<View>(R.id.btnGpsSettings).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, app.nextStartedActivity.action)
    }

    @Test
    fun optimizationsOpenTheirSystemScreens() {
        host.installed()
        val geolocation = openFromToolbarIcon()

        // Each button starts its own system screen, and nextStartedActivity yields them in order,
        // one per click.
        geolocation.findViewById<View>(R.id.btnBatteryOptimization).performClick()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, app.nextStartedActivity.action)
        geolocation.findViewById<View>(R.id.btnDataBackgroundRestriction).performClick()
        assertEquals(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, app.nextStartedActivity.action)
    }

    @Test
    fun continuousGeolocationIsSwitchedOnAndThePositionSent() {
        host.installed()
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        // The fix is in place before the main screen starts, so switching continuous geolocation
        // on has a position to send.
        InAppLocationService.instance().onLocationReceived(position(46.95, 7.44))
        val main = host.start()
        host.find(main) { it.id == R.id.item_settings }!!.performClick()
        host.settle()
        val settings = host.follow(main)
        (host.text(settings, "Geolocation")!!.parent.parent as View).performClick()
        host.settle()

        // Switching on must set continuous.active in the first user's profile and send the held
        // latitude 46.95.
        settings.findViewById<SwitchCompat>(R.id.switchStatus).performClick()
        host.settle()
        val user = host.backend.server.state.getAsJsonArray("users")[0].asJsonObject
        assertTrue(user.getAsJsonObject("profile").getAsJsonObject("geolocation").getAsJsonObject("continuous").get("active").asBoolean)
        assertEquals(46.95, sentLatitude(), 0.0001)

        // The refresh-position action must send the newer fix, moving the sent latitude to 47.37.
        InAppLocationService.instance().onLocationReceived(position(47.37, 8.54))
        host.click(settings, settings.getString(R.string.settings_refresh_position))
        assertEquals(47.37, sentLatitude(), 0.0001)
    }

    private fun icon(activity: Activity) = activity.findViewById<ActionMenuView>(R.id.leftMenu).menu.findItem(R.id.item_geolocation_errors)

    /**
     * The tint is read from a BlendModeColorFilter. The cast throws if the filter is null or of
     * another kind.
     */
    private fun iconColor(activity: Activity) = (icon(activity).icon!!.colorFilter as BlendModeColorFilter).color

    /** The user leaves the app (to the system settings), changes something there and comes back. */
    private fun awayAndBack(activity: Activity, change: () -> Unit) {
        app.setUnbindServiceCallsOnServiceDisconnected(false) // as Android: unbinding calls no onServiceDisconnected
        // Pause and resume go through the instrumentation, so the activity's own lifecycle
        // callbacks run as they do when the user leaves the app.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        change()
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        host.settle()
    }

    private fun openFromToolbarIcon(): Activity {
        val main = host.start()
        host.find(main) { it.id == R.id.item_geolocation_errors }!!.performClick()
        host.settle()
        return host.follow(main)
    }

    /** The system's permission dialog for [permission], answered "allow". */
    private fun answer(activity: Activity, permission: String) {
        // This is the most recent permission request made by this activity.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        app.grantPermissions(permission)
        // The shadow is granted first, so later permission checks agree with the result handed to
        // the activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        host.settle()
    }

    private fun position(latitude: Double, longitude: Double) = Location("gps").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * single also asserts that exactly one device entry exists on the server.
     */
    private fun sentLatitude() = host.backend.server.state.getAsJsonObject("devices").entrySet().single().value.asJsonObject
        .getAsJsonObject("currentLocation").get("latitude").asDouble
}
