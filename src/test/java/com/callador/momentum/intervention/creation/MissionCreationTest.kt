/*
 * Follows the creation of a mission for intervention 1005, from the detail through the creation
 * screen to the alerting of resolvers. After each step it checks the attendee records the server
 * holds. host.follow moves between the three activities. The resolver list's fragment is rebuilt
 * midway, so the choices made on the new view must still be sent.
 */
package com.callador.momentum.intervention.creation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.intervention.attendee
import com.callador.momentum.intervention.check
import com.callador.momentum.intervention.interventionsTab
import com.callador.momentum.intervention.resolvers.AlertResolversContainerActivity
import com.callador.momentum.intervention.resolvers.selection.list.AlertableResolversFragment
import com.callador.momentum.intervention.statusId
import com.callador.momentum.intervention.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** E6: the user's single next status creates the mission; then groups and single resolvers are alerted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MissionCreationTest {

    private val host = AppHost().installed()

    @After
    fun tearDown() = host.shutdown()

    /**
     * User ids of every attendee record of intervention 1005, kept as a set so their order does
     * not matter.
     */
    private fun attendeeIds() = host.backend.server.state.getAsJsonObject("interventions").getAsJsonArray("attendees")
        .map { it.asJsonObject }.filter { it.get("interventionId").asInt == 1005 }.map { it.get("userId").asInt }.toSet()

    /**
     * Depth-first list of all fragments, nested ones included.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theMissionIsCreatedAndAWholeGroupAndTwoSingleResolversAlerted() {
        val detail = host.interventionsTab()
        host.tap(detail.window.decorView, "Chimney fire")
        host.tap(detail.window.decorView, "Create mission")
        val creation = host.follow(detail)
        assertTrue(creation is InterventionCreationContainerActivity)

        host.find(creation) { it.id == R.id.btnCreate }!!.performClick()
        host.settle()
        // Creating the mission sets user 1's status for 1005 to 23.
        assertEquals(23, host.attendee(1, 1005).statusId())
        val alert = host.follow(creation)
        assertTrue(alert is AlertResolversContainerActivity)

        // Nothing chosen: the alert button stays off and nothing is sent.
        val button = host.find(alert) { it.id == R.id.btnAlert }!!
        assertFalse(button.isEnabled)
        button.performClick()
        host.settle()
        // Only user 1, who created the mission, is an attendee so far.
        assertEquals(setOf(1), attendeeIds())

        host.check(alert.window.decorView, "Etat-major")
        host.tap(alert.window.decorView, "Sapeurs-pompiers")
        // The list's view is made anew, as on a return from the back stack.
        val list = fragments((alert as FragmentActivity).supportFragmentManager).single { it is AlertableResolversFragment }
        // Detach and attach rebuild the list's view at once, before the two single resolvers are
        // checked on it.
        list.parentFragmentManager.beginTransaction().detach(list).commitNow()
        list.parentFragmentManager.beginTransaction().attach(list).commitNow()
        host.settle()
        host.check(alert.window.decorView, "Luca Bernasconi")
        host.check(alert.window.decorView, "Nina Baumann")
        (alert as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        host.settle()
        // The label counts the choices; after the tap, four users besides user 1 are attendees.
        host.tap(alert.window.decorView, "Alert (4)")

        assertEquals(setOf(1, 2, 6, 3, 7), attendeeIds())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
