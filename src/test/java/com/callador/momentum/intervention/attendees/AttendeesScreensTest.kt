/*
 * Checks the attendee screens of intervention 1001 by logging in as the picket seed user, opening
 * that intervention's detail and pressing through tabs, rows, action buttons, toolbar menus and
 * the map. It then reads the attendee records in the server's JSON state. Every test begins with
 * open(), which installs the host, edits the state and sets the lateinit activity, so no helper
 * works before it. The helpers find views by walking up the view tree from a label or down the
 * fragment tree from the activity. status, statusOf and alertCount read or write the same records
 * the screens fetch.
 */
package com.callador.momentum.intervention.attendees

import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.admin.geo.openswissmaps.view.SwisstopoMapView
import ch.callador.api.intervention.attendees.repository.ApiAttendeesRepository
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import ch.callador.core.intervention.attendees.interventions.use_case.InterventionPinSelectionUseCaseImpl
import ch.callador.core.service_locator.shared.SharedInstances
import ch.callador.lib_storage.filters.repository.StorageAttendeesActiveFiltersRepository
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.intervention.attendees.detail.attendee.AttendeeDetailFragment
import com.callador.momentum.intervention.attendees.list.interventions.EventInterventionsFragment
import com.callador.momentum.intervention.attendees.realert.RealertAttendeesActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.math.cos

/**
 * The attendees of intervention 1001 (event of 1001 and 1002) as Marc sees them once he created the
 * mission: from the intervention detail to the list per intervention, the detail, the map, the
 * filters and the realert, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AttendeesScreensTest {

    /**
     * Not installed here: open() installs it logged out and logs in by itself.
     */
    private val host = AppHost()
    private lateinit var activity: AppCompatActivity

    /** The shared attendee state ends with the screen, as when its view model is cleared. */
    @After
    fun tearDown() {
        SharedInstances.destroyInstanceOf(ApiAttendeesRepository::class.java)
        SharedInstances.destroyInstanceOf(InterventionPinSelectionUseCaseImpl::class.java)
        SharedInstances.destroyInstanceOf(StorageAttendeesActiveFiltersRepository::class.java)
        host.shutdown()
    }

    @Test
    fun eachInterventionOfTheEventHasATabAndCheckedAttendeesTakeTheirCommonAction() {
        open()
        val tabs = host.find(activity) { it is TabLayout } as TabLayout
        // The first tab covers every intervention of the event, followed by one tab per
        // intervention.
        assertEquals(listOf("All", "Bienne, Sapeurs-pompiers", "Moutier, Sapeurs-pompiers"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tab("Bienne, Sapeurs-pompiers")

        check("Anna Meier", "Jonas Keller")
        action(page(), 0).performClick() // both alerted: refusing is common, and comes first
        host.settle()

        // Users 1 and 5 are the two checked rows; both end at status 3, which the list shows as
        // Refused.
        assertEquals(listOf(3, 3), listOf(status(1), status(5)))
        assertEquals("Refused", statusText(page(), "Jonas Keller"))
    }

    @Test
    fun onlyActionsEveryCheckedAttendeeCanTakeArePressedAndAcceptingCountsWithCreatingAMission() {
        open()
        tab("Bienne, Sapeurs-pompiers")
        check("Anna Meier", "Sophie Favre", "Luca Bernasconi") // alerted, refused, accepted

        action(page(), 0).performClick() // refusing: Sophie has refused already
        host.settle()
        // The refusing press leaves all three as they were: 1, 3 and 2.
        assertEquals(listOf(1, 3, 2), listOf(status(1), status(4), status(3)))

        action(page(), 1).performClick() // accepting, or creating the mission for who accepted
        host.settle()
        // The second action moves users 1 and 4 to 2, while user 3, already at 2, goes on to 4.
        assertEquals(listOf(2, 2, 4), listOf(status(1), status(4), status(3)))
    }

    @Test
    fun selectAllChecksEveryAttendeeOfTheTab() {
        open()
        tab("Moutier, Sapeurs-pompiers")
        page().findViewById<View>(R.id.checkBoxSelectAll).performClick()
        host.settle()

        val list = page().findViewById<RecyclerView>(R.id.recyclerViewAttendees)
        // childCount counts only laid-out rows, so this relies on all three rows fitting on the
        // tall configured screen.
        assertEquals(3, list.childCount)
        assertTrue((0 until list.childCount).all { list.getChildAt(it).findViewById<CheckBox>(R.id.checkbox).isChecked })
    }

    @Test
    fun anActionTheServerRefusesIsToldAndChangesNothing() {
        open()
        tab("Bienne, Sapeurs-pompiers")
        statusOf(5).addProperty("id", 3) // Jonas refused meanwhile

        check("Anna Meier", "Jonas Keller")
        action(page(), 0).performClick()
        host.settle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // User 1 keeps status 1, although only the other checked attendee's status changed on the
        // server.
        assertEquals(1, status(1))
    }

    @Test
    fun aTappedAttendeeShowsItsDetailToDialAndChangeItsStatus() {
        open()
        tab("Bienne, Sapeurs-pompiers")
        row(page(), "Luca Bernasconi").performClick()
        host.settle()

        // A var, because the detail's views are looked up again after the fragment's view is
        // rebuilt.
        var detail = activity.findViewById<View>(R.id.containerAttendeeDetail)
        assertNotNull(host.find(detail) { it is TextView && it.text == "Luca Bernasconi" })
        detail.findViewById<View>(R.id.btnPhone).performClick()
        val dial = shadowOf(host.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)

        // The detail's view is made anew, as on a return from the back stack.
        val fragment = fragments(activity.supportFragmentManager).single { it is AttendeeDetailFragment }
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // at once, so the buttons used below belong to the new view.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        host.settle()
        detail = activity.findViewById(R.id.containerAttendeeDetail)

        action(detail, 1).performClick() // accepted: creating the mission
        host.settle()
        assertEquals(4, status(3))
        // After the action the detail no longer shows this attendee.
        assertNull(host.find(activity.findViewById<View>(R.id.containerAttendeeDetail)) { it is TextView && it.text == "Luca Bernasconi" })
    }

    @Test
    fun theMenuSwitchesBetweenListAndMapAndTheListFollowsTheServer() {
        open()
        menu(R.id.item_map)
        assertEquals(listOf(View.VISIBLE, View.GONE), containers())
        menu(R.id.item_list)
        assertEquals(listOf(View.GONE, View.VISIBLE), containers())

        statusOf(5).addProperty("id", 3)
        // Advancing the main looper by 10 seconds lets the screen's periodic reload fetch the
        // changed status without any user action.
        ShadowLooper.idleMainLooper(10_000, TimeUnit.MILLISECONDS) // polling
        host.settle()
        assertEquals("Refused", statusText(page(), "Jonas Keller"))

        statusOf(1).addProperty("id", 3)
        val swipe = host.find(activity) { it is SwipeRefreshLayout && it.id == R.id.swipeRefreshLayout } as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.settle()
        assertEquals("Refused", statusText(page(), "Anna Meier"))
    }

    @Test
    fun theMapMarksInterventionAndAttendeesAndATapShowsTheirDetail() {
        // Opens the map through btnMap instead of the default attendees button.
        open(R.id.btnMap)
        val map = host.find(activity) { it is SwisstopoMapView } as SwisstopoMapView

        tap(map, 47.1368, 7.2468) // the intervention
        val pin = activity.findViewById<View>(R.id.containerInterventionDetail)
        assertNotNull(host.find(pin) { it is TextView && it.text == "Cardiac arrest" })
        pin.findViewById<View>(R.id.btnNavigator).performClick()
        // The navigator button starts a chooser rather than one map app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host.context as Application).nextStartedActivity.action)

        tap(map, 47.1402, 7.2511) // Marc
        assertNotNull(host.find(activity.findViewById(R.id.containerAttendeeDetail)) { it is TextView && it.text == "Marc Rochat" })

        // Moves user 1's position in intervention 1001 on the server; btnRefresh must reload it
        // before a tap at the new point can find that attendee.
        with(state().getAsJsonArray("attendees").map { it.asJsonObject }.first { it["userId"].asInt == 1 && it["interventionId"].asInt == 1001 }) {
            addProperty("latitude", 47.13); addProperty("longitude", 7.25)
        }
        activity.findViewById<View>(R.id.btnRefresh).performClick()
        host.settle()
        tap(map, 47.13, 7.25)
        assertNotNull(host.find(activity.findViewById(R.id.containerAttendeeDetail)) { it is TextView && it.text == "Anna Meier" })
    }

    @Test
    fun theFiltersKeepTheAttendeesOfTheChosenStatuses() {
        open()
        menu(R.id.item_filters)
        val filter = host.text(activity, "Refused")!!
        var row = filter as View
        // Climbs from the Refused label to the first ancestor that holds a filter switch.
        while (row.findViewById<View>(R.id.switchFilter) == null) row = row.parent as View
        row.findViewById<View>(R.id.switchFilter).performClick()
        host.settle()
        activity.onBackPressedDispatcher.onBackPressed()
        host.settle()

        tab("Bienne, Sapeurs-pompiers")
        // The attendee at status 3 stays listed, while user 1, at status 1, is filtered out.
        assertNotNull(host.find(page()) { it is TextView && it.text == "Sophie Favre" })
        assertNull(host.find(page()) { it is TextView && it.text == "Anna Meier" })
    }

    @Test
    fun realertNeedsCheckedFirstResolversAndIsConfirmed() {
        open()
        page().findViewById<View>(R.id.btnMoreAttendeesActions).performClick()
        val realert = host.follow(activity)
        assertTrue(realert is RealertAttendeesActivity)
        val button = realert.findViewById<TextView>(R.id.btnRealertAttendees)

        button.performClick()
        host.settle()
        // With nothing checked the press sends nothing: the alert counts of users 1 and 5 stay at
        // 1 and 2.
        assertEquals(listOf(1, 2), listOf(alertCount(1), alertCount(5)))

        for (name in listOf("Anna Meier", "Jonas Keller")) row(realert.window.decorView, name).findViewById<View>(R.id.checkbox).performClick()
        host.settle()
        // The button's label counts the checked rows.
        assertEquals("Realert (2)", button.text.toString())
        button.performClick()
        host.settle()

        // Each checked attendee's alert count grows by one, from 1 and 2 to 2 and 3.
        assertEquals(listOf(2, 3), listOf(alertCount(1), alertCount(5)))
        val dialog = ShadowDialog.getLatestDialog() as android.app.Dialog
        assertTrue(dialog.isShowing)
    }

    /** Marc leads intervention 1001 (mission created) and opens its attendees from the detail's [button]. */
    private fun open(button: Int = R.id.btnAttendees) {
        // Installed logged out so that the login below picks the picket seed user.
        host.installed(loggedIn = false)
        host.backend.login(SeedUsers.PICKET)
        // Set before start so the screens load user 2 at status 4 from the first fetch.
        statusOf(2).addProperty("id", 4)
        activity = host.start() as AppCompatActivity
        activity.findViewById<View>(R.id.navigation_interventions).performClick()
        host.settle()
        row(activity.window.decorView, "Cardiac arrest").performClick()
        host.settle()
        activity.findViewById<View>(button).performClick()
        host.settle()
    }

    /**
     * Depth-first list of every fragment, each one followed by its nested children, so fragments
     * inside child managers are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun state() = host.backend.server.state.getAsJsonObject("interventions")

    /**
     * first throws when no record of this user exists for 1001.
     */
    private fun record(user: Int) = state().getAsJsonArray("attendees").map { it.asJsonObject }
        .first { it["userId"].asInt == user && it["interventionId"].asInt == 1001 }

    private fun statusOf(user: Int) = record(user).getAsJsonObject("status").getAsJsonObject("current")

    private fun status(user: Int) = statusOf(user)["id"].asInt

    private fun alertCount(user: Int) = record(user)["alertCount"].asInt

    /**
     * Climbs from the name label to the row that is a direct child of a RecyclerView; fails when
     * the name is not shown.
     */
    private fun row(root: View, name: String): View {
        var view = host.find(root) { it is TextView && it.text == name }!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Searches the row's android.R.id.content child if it has one, else the whole row, for the
     * first label among the four status texts; the cast fails when none is found.
     */
    private fun statusText(root: View, name: String) = ((row(root, name).findViewById<View>(android.R.id.content) ?: row(root, name))
        .let { host.find(it) { v -> v is TextView && v.text in listOf("Alerted", "Accepted", "Refused", "Mission created") } as TextView }).text.toString()

    /**
     * Goes through the first fragment and its first child down to the EventInterventionsFragment
     * beneath them, so it depends on how the screen nests its fragments.
     */
    private fun events() = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first()
        .childFragmentManager.fragments.first { it is EventInterventionsFragment }

    /** The shown page of the attendee lists. */
    private fun page(): View = events().childFragmentManager.fragments.first { it.isResumed }.requireView()

    /**
     * Clicks the label's parent, the tab view that handles the click.
     */
    private fun tab(title: String) {
        (host.text(activity, title)!!.parent as View).performClick()
        host.settle()
    }

    private fun check(vararg names: String) {
        // Every row is clicked before a single settle, so the screen sees the checks together.
        names.forEach { row(page(), it).findViewById<View>(R.id.checkbox).performClick() }
        host.settle()
    }

    /**
     * index is the child position in the actions list, with 0 for the first action offered.
     */
    private fun action(root: View, index: Int): View =
        root.findViewById<RecyclerView>(R.id.recyclerViewActions).getChildAt(index).findViewById(R.id.btnAction)

    private fun menu(item: Int) {
        (host.find(activity) { it is Toolbar } as Toolbar).menu.performIdentifierAction(item, 0)
        host.settle()
    }

    /**
     * Visibilities in the order map container, then attendees container.
     */
    private fun containers() = listOf(R.id.containerMap, R.id.containerAttendees).map { activity.findViewById<View>(it).visibility }

    /** A tap on the map just above the point (pins stand on their tip) where the stand-in's camera shows it. */
    private fun tap(map: SwisstopoMapView, latitude: Double, longitude: Double) {
        // Uses the map's camera to turn a coordinate into a point on the screen.
        val camera = map.camera!!
        val metersPerPixel = camera.zoom * 0.00028
        val center = camera.centerPosition
        // The longitude offset in degrees becomes meters at 111320 per degree, shrunk by the
        // cosine of the center latitude, and then pixels; e.g. a longitude equal to the center's
        // gives x = width / 2.
        val x = map.width / 2f + ((longitude - center.x) * 111320.0 * cos(Math.toRadians(center.y)) / metersPerPixel).toFloat()
        // Screen y grows downward, so a point north of the center gets a smaller y; the conversion
        // is the same except for the cosine.
        val y = map.height / 2f - ((latitude - center.y) * 111320.0 / metersPerPixel).toFloat() - 5f
        // A down and an up at the same point, 10 ms apart, make a tap rather than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        host.settle()
    }
}
