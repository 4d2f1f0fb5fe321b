/*
 * Drives the interventions list and detail screens through Robolectric views and checks the result
 * against the JSON state held by host.backend.server. Each test both taps through the UI and reads
 * or edits that state. Edits made before the screen opens, such as setStatus before
 * interventionsTab, change what the screen loads. Edits made after it opens act as a change made
 * on the server in the meantime. The steps tap, check, attendee and statusId are the package's
 * shared helpers, and every test shuts the host down afterwards.
 */
package com.callador.momentum.intervention

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.intervention.detail.InterventionDetailActivity
import com.callador.momentum.service.background_location.BackgroundLocationService
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** E1, H1 and E2–E5: the interventions list, its filters, the detail with its tabs, header and status change. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InterventionScreensTest {

    /**
     * Built as a field, so the fresh test-class instance JUnit makes for each test method gives
     * every test its own installed host.
     */
    private val host = AppHost().installed()

    @After
    fun tearDown() = host.shutdown()

    /**
     * True when host.text finds a view with exactly this text anywhere in the activity.
     */
    private fun shown(activity: Activity, text: String) = host.text(activity, text) != null

    /**
     * Replaces status.current of user 1's record with an object holding only the id; e.g.
     * setStatus(1004, 13) makes statusId() read 13 for intervention 1004.
     */
    private fun setStatus(interventionId: Int, statusId: Int) =
        host.attendee(1, interventionId).getAsJsonObject("status").add("current", JsonObject().apply { addProperty("id", statusId) })

    @Test
    fun theListShowsTheUsersInterventionsFollowsAPushAndOpensTheDetail() {
        val activity = host.interventionsTab()
        assertTrue(shown(activity, "Sapeurs-pompiers, Ambulance, Alerted"))
        assertTrue(shown(activity, "Closed") && shown(activity, "Fire in a barn"))

        // Renames the second record in the server's list; the screen shows the new title only
        // after the broadcast below makes it reload.
        host.backend.server.state.getAsJsonObject("interventions").getAsJsonArray("records")[1].asJsonObject
            .addProperty("title", "Traffic accident, two cars")
        // Sending this local action and then settling lets the list fetch the changed record.
        LocalBroadcastManager.getInstance(host.context).sendBroadcast(Intent(".emergency.push.incoming"))
        host.settle()
        assertTrue(shown(activity, "Traffic accident, two cars"))

        host.tap(activity.window.decorView, "Cardiac arrest")
        assertTrue(shown(activity, "Hans Muster"))
    }

    @Test
    fun filtersByStatusAndAreaAreAppliedAndKeptAcrossStarts() {
        val activity = host.interventionsTab()
        // Ticks one status and one area in the filter screen, then leaves it with back so the list
        // applies both.
        host.find(activity) { it.id == R.id.item_filters }!!.performClick()
        host.settle()
        host.check(activity.window.decorView, "CLOSED")
        host.check(activity.window.decorView, "Oberland")
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        host.settle()
        assertTrue(shown(activity, "Fire in a barn") && !shown(activity, "Cardiac arrest"))

        // A second start reads the filters again; the same rows must stay hidden, which proves the
        // choice is kept.
        val again = host.interventionsTab()
        assertTrue(shown(again, "Fire in a barn") && !shown(again, "Cardiac arrest") && !shown(again, "Chimney fire"))
    }

    @Test
    fun theMissionInformationCopiesCoordinatesOpensTheNavigatorAndDials() {
        val activity = host.interventionsTab()
        host.tap(activity.window.decorView, "Cardiac arrest")
        val root = activity.window.decorView

        var coordinates: View? = host.find(root) { it is TextView && it.text.startsWith("LV03: 585447, 220665") }
        // Climbs from the coordinates label to the first ancestor that accepts long clicks.
        while (!coordinates!!.isLongClickable) coordinates = coordinates.parent as View
        coordinates.performLongClick()
        host.settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1L)
        host.settle()
        val clipboard = host.context.getSystemService(ClipboardManager::class.java)
        assertEquals("47.1368 7.2468", clipboard.primaryClip!!.getItemAt(0).text.toString())

        host.tap(root, "Rue Centrale, 12, 3rd floor, Bienne")
        // The address opens a chooser, and the geo intent it offers sits in EXTRA_INTENT.
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals("geo:47.1368,7.2468?q=47.1368,7.2468", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)

        host.find(root) { it.id == R.id.btnContact }!!.performClick()
        assertEquals("tel:+41325551212", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    @Test
    fun theStatusHeaderShowsForAnActiveInterventionOnly() {
        val activity = host.interventionsTab()
        host.tap(activity.window.decorView, "Fire in a barn")
        assertTrue(shown(activity, "Grindelwald") || shown(activity, "Dorfstrasse, 140, Grindelwald"))
        // isShown is required because these views may exist in the layout while hidden for a
        // closed intervention.
        assertNull(host.find(activity) { it.isShown && it.id == R.id.txtStatusName })
        assertNull(host.find(activity) { it.isShown && it.id == R.id.btnChangeStatus })

        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        host.settle()
        host.tap(activity.window.decorView, "Cardiac arrest")
        assertTrue(shown(activity, "Sapeurs-pompiers, Alerted") && shown(activity, "Change status"))
    }

    @Test
    fun aSingleNextStatusIsSentAtOnce() {
        setStatus(1004, 13)
        val activity = host.interventionsTab()
        host.tap(activity.window.decorView, "Thoune")
        // Permission is granted before the status change so the location service may start, and
        // started services are cleared so nextStartedService is the one this tap starts.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.application).clearStartedServices()

        host.tap(activity.window.decorView, "I'm available")

        assertEquals(12, host.attendee(1, 1004).statusId())
        assertTrue(shown(activity, "Available"))
        // With the new status the position is followed in the background.
        assertEquals(BackgroundLocationService::class.java.name, shadowOf(activity.application).nextStartedService.component!!.className)
    }

    @Test
    fun aStatusTheServerRefusesShowsAnError() {
        setStatus(1004, 13)
        val activity = host.interventionsTab()
        host.tap(activity.window.decorView, "Thoune")
        setStatus(1004, 12) // changed meanwhile elsewhere: 12 no longer follows

        host.tap(activity.window.decorView, "I'm available")

        // The refusal is shown in a dialog, and the server keeps the status it already had, 12.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(12, host.attendee(1, 1004).statusId())
    }

    @Test
    fun severalNextStatusesAndATransportAreChosenInTheSelector() {
        val activity = host.interventionsTab()
        host.tap(activity.window.decorView, "Cardiac arrest")
        host.tap(activity.window.decorView, "Change status")

        host.tap(host.dialogRoot(), "Accept")
        host.tap(host.dialogRoot(), "By car")
        host.tap(host.dialogRoot(), "Send")

        val attendee = host.attendee(1, 1001)
        // 2 and CAR are what the server stored after Accept and By car were sent together.
        assertEquals(2, attendee.statusId())
        assertEquals("CAR", attendee.get("transportType").asString)
        // Either label passes; the test does not fix which of the two the header shows after the
        // change.
        assertNotNull(host.text(activity, "Sapeurs-pompiers, On my way") ?: host.text(activity, "Sapeurs-pompiers, Accepted"))
    }

    @Test
    fun aStatusChosenInASelectorThatTheSystemRecreatedIsStillSent() {
        setStatus(1001, 2)
        // Opens the detail directly through the notification extra, not through the list.
        val detail = Intent(host.context, InterventionDetailActivity::class.java).putExtra("NOTIFICATION_TOPIC_ID", 1001)
        val screen = Robolectric.buildActivity(InterventionDetailActivity::class.java, detail).setup()
        host.settle()
        host.tap(screen.get().window.decorView, "Change status")

        // The system keeps the screen's state in a parcel and recreates the screen from it.
        Parcel.obtain().apply { writeBundle(Bundle().also { screen.saveInstanceState(it) }) }.recycle()
        // recreate destroys the activity and rebuilds it from the saved state; the selector must
        // come back with it so Refuse still sends status 3.
        screen.recreate()
        host.settle()
        host.tap(host.dialogRoot(), "Refuse")

        assertEquals(3, host.attendee(1, 1001).statusId())
    }
}
