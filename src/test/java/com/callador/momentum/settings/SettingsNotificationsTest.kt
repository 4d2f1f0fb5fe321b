/*
 * Drives the notification settings screen the way a user reaches it: launcher, the toolbar's
 * settings item, then the Notifications row, each step followed by host.settle() so its results
 * can be asserted. The tone test registers playable media for the two raw tones and captures each
 * new ShadowMediaPlayer. It then checks that a second pick ends the first preview, and that after
 * reopening the choice holds only for its notification type. The controls test checks the
 * system-settings intents, the test push recorded in the server state, and that mute and volume
 * read back after reopening.
 */
package com.callador.momentum.settings

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import com.callador.momentum.AppHost
import com.callador.momentum.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** J2 notification settings and J3 the tone picker, reached from the settings home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsNotificationsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host.
     */
    private val host = AppHost()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = host.shutdown()

    @Test
    fun aPickedToneIsPreviewedAndKeptForItsTypeOnly() {
        // For each tone, registers a 1000 ms duration with no preparation delay, so the shadow
        // player can prepare and start it.
        for (tone in listOf(R.raw.bell, R.raw.chime)) {
            // The registered key has to equal the data source the player is given, so it is built
            // as an android.resource URI from the package name and the raw id.
            val uri = "android.resource://${host.context.packageName}/$tone"
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        var preview: ShadowMediaPlayer? = null
        // Every player created overwrites preview, so after a tap it holds the newest one.
        ShadowMediaPlayer.setCreateListener { _, shadow -> preview = shadow }
        host.installed()
        var notifications = openNotifications()

        tap(notifications, "New intervention")
        // Before any pick, the picker shows the default tone.
        assertNotNull(host.text(notifications, "Default"))
        tap(notifications, "Chime")
        // Keeps the Chime player before Bell's tap replaces preview.
        val first = preview!!
        tap(notifications, "Bell")
        // The earlier preview must be released (END) while the new one plays (STARTED).
        assertEquals(ShadowMediaPlayer.State.END, first.state)
        assertEquals(ShadowMediaPlayer.State.STARTED, preview!!.state)

        // A fresh pass from the launcher shows what was kept: Bell for the type picked, Default
        // still for the other type.
        notifications = openNotifications()
        assertEquals("Bell", toneOf(notifications, "New intervention"))
        assertEquals("Default", toneOf(notifications, "Intervention update"))
    }

    @Test
    fun controlsOpenTheSystemScreensSendATestPushAndKeepTheirValues() {
        host.installed()
        var notifications = openNotifications()

        // Only the action of the next started intent is checked; the system screens themselves are
        // not opened.
        notifications.findViewById<View>(R.id.btnNotificationsPermission).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host.backend.context).nextStartedActivity.action)
        notifications.findViewById<View>(R.id.btnDndSettings).performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(host.backend.context).nextStartedActivity.action)

        notifications.findViewById<View>(R.id.btnTestPush).performClick()
        // Lets the push request finish before the toast and the server state are read.
        host.settle()
        assertEquals(notifications.getString(R.string.settings_notifications_test_push_sent), ShadowToast.getTextOfLatestToast())
        // The server's notifications array must hold an entry whose code is TEST_PUSH.
        assertTrue(host.backend.server.state.getAsJsonArray("notifications").any { it.asJsonObject.get("code").asString == "TEST_PUSH" })

        notifications.findViewById<View>(R.id.btnMuteSettings).performClick()
        // Sets the volume on the SeekBar directly; the settle below lets both changes be stored
        // before reopening.
        notifications.findViewById<SeekBar>(R.id.seekBarVolume).progress = 3
        host.settle()

        notifications = openNotifications()
        // Mute was off before the click, so after reopening it must read checked, and the volume
        // must read 3.
        assertTrue(notifications.findViewById<SwitchCompat>(R.id.switchMuteStatus).isChecked)
        assertEquals(3, notifications.findViewById<SeekBar>(R.id.seekBarVolume).progress)
    }

    /** From the launcher through the toolbar's gear and the settings row. */
    private fun openNotifications(): Activity {
        // Starts again from the launcher on every call, so a reopen reads stored values rather
        // than a screen still on display.
        val main = host.start()
        // The !! fails the test if the toolbar has no settings item.
        host.find(main) { it.id == R.id.item_settings }!!.performClick()
        host.settle()
        // The activity that the settings item started.
        val settings = host.follow(main)
        (host.text(settings, "Notifications")!!.parent.parent as View).performClick()
        host.settle()
        // The notifications page is shown inside the settings activity, so its views are found
        // through it.
        return settings
    }

    /** Taps the row that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        (host.text(activity, text)!!.parent as View).performClick()
        // Each tap is settled before the next step.
        host.settle()
    }

    /**
     * The tone name is the second child of the row holding the type's label; for example, after
     * the pick above, the "New intervention" row reads "Bell".
     */
    private fun toneOf(notifications: Activity, type: String) =
        ((host.text(notifications, type)!!.parent as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString()
}
