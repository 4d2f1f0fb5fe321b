/*
 * Tests the settings home reached through the toolbar's settings item. openSettings creates the
 * launcher activity, clicks the item, settles and follows to the activity it started. row climbs
 * two parents up from a title text to the clickable row, and switchOf finds that row's
 * switchStatus. Switch clicks are checked against the first user's profile in the server's JSON
 * state and read back after a fresh start. The tests also cover the logged-out header and the rows
 * that open pages.
 */
package com.callador.momentum.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.login.regular.LoginFragment
import com.callador.momentum.settings.sub_menu.notifications.main.SettingsNotificationsFragment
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

/** J1 settings home, opened from the toolbar's gear (C3), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsTest {

    /**
     * A new host for each test instance.
     */
    private val host = AppHost()

    /**
     * Shuts the host down after each test.
     */
    @After
    fun tearDown() = host.shutdown()

    @Test
    fun switchesArePatchedOnTheServerAndKeptAfterARestart() {
        host.installed()
        var settings = openSettings()

        // Each click turns a switch over; one settle after all three lets the updates reach the
        // server.
        switchOf(settings, "Available (picket)").performClick()
        switchOf(settings, "Notification escalation").performClick()
        switchOf(settings, "Engagement management").performClick()
        host.settle()

        // Re-reads the state on every call, so later assertions see later updates; the user is the
        // first entry in the server's users array.
        val profile = { host.backend.server.state.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("profile") }
        assertTrue(profile().get("picket").asBoolean)
        assertTrue(profile().getAsJsonObject("notification").getAsJsonObject("escalation").get("active").asBoolean)
        // A click turns a switch over, so this one must have started on.
        assertFalse(profile().getAsJsonObject("engagementManagement").get("active").asBoolean)
        // With engagement management off, no "Groups and areas" row is shown.
        assertNull(host.text(settings, "Groups and areas"))

        // A new launcher activity, so the toolbar is built from the updated profile.
        val main = host.start()
        val gear = main.findViewById<ActionMenuView>(R.id.leftMenu).menu.findItem(R.id.item_settings).icon!!
        // With picket on, the gear must be created from the picket variant of the icon.
        assertEquals(R.drawable.ic_settings_logged_picket, shadowOf(gear).createdFromResId)
        // Passes this main so the gear just checked is the one clicked.
        settings = openSettings(main)
        assertTrue(switchOf(settings, "Available (picket)").isChecked)
        assertTrue(switchOf(settings, "Notification escalation").isChecked)
        assertFalse(switchOf(settings, "Engagement management").isChecked)

        // Turning picket off again must be saved as false.
        switchOf(settings, "Available (picket)").performClick()
        host.settle()
        assertFalse(profile().get("picket").asBoolean)
    }

    @Test
    fun loggedOutShowsTheLoginHeaderAndNoSwitches() {
        // The logged-out state: the header offers login instead of the user switches.
        host.installed(loggedIn = false)
        val settings = openSettings()

        assertNull(host.text(settings, "Available (picket)"))
        assertNull(host.text(settings, "Logout"))
        // The login button must open LoginFragment in the nav host.
        host.click(settings, settings.getString(R.string.login))
        assertTrue(currentScreen(settings) is LoginFragment)
    }

    @Test
    fun rowsOpenTheirPagesAndTheVersionIsShown() {
        host.installed()
        val settings = openSettings()
        // The version row shows the version name of the build.
        assertNotNull(host.text(settings, "Version: 1.0.0"))

        // Terms open an outside ACTION_VIEW intent for the URL resource; Notifications instead
        // opens a fragment inside the nav host.
        open(settings, "Terms and conditions")
        val browser = shadowOf(host.backend.context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(settings.getString(R.string.url_terms_and_conditions), browser.dataString)

        open(settings, "Notifications")
        assertTrue(currentScreen(settings) is SettingsNotificationsFragment)
    }

    /**
     * The default launches a new main; a test passes its own main when it has already checked that
     * main's toolbar.
     */
    private fun openSettings(main: Activity = host.start()): Activity {
        host.find(main) { it.id == R.id.item_settings }!!.performClick()
        host.settle()
        return host.follow(main)
    }

    /**
     * The title's parent's parent is the clickable row; !! fails the test when no such title is
     * shown.
     */
    private fun row(settings: Activity, title: String) = host.text(settings, title)!!.parent.parent as View

    private fun switchOf(settings: Activity, title: String) = row(settings, title).findViewById<SwitchCompat>(R.id.switchStatus)

    private fun open(settings: Activity, title: String) {
        row(settings, title).performClick()
        host.settle()
    }

    /**
     * The screen on top is the primary navigation fragment of navHost's child fragment manager.
     */
    private fun currentScreen(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment
}
