/*
 * Runs the older emergencies screens inside the main activity. Resources are shadowed so that
 * R.bool.use_old_emergencies reads true, and the server configuration's Interventions tab is
 * retyped to LegacyInterventions before the host is installed. emergencies() grants permissions,
 * binds EmergencySearchService through Robolectric and opens the tab. Tests then click rows and
 * buttons, watch the accepted state that PolUtils reports, count local push receivers and call the
 * search listener directly. The order legacyTab, then installed, then start matters: the
 * configuration and the service binding are set up before the main screen starts.
 */
package com.callador.momentum.legacy

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.platform.app.InstrumentationRegistry
import ch.callador.api.user.authentication.login
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.intervention.attendees.collaborators.CollaboratorsFragment
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.legacy.activity.main.tic_tac_service.TicTacServiceManager
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.momentum.service.EmergencySearchListener
import com.callador.momentum.service.EmergencySearchService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import kotlin.concurrent.thread

/**
 * The old emergencies (G1), fed by the emergency search service (Q4) that the main screen binds,
 * in a build with R.bool.use_old_emergencies set and the LegacyInterventions tab configured.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LegacyEmergenciesTest.OldEmergenciesBuild::class])
class LegacyEmergenciesTest {

    /**
     * Not installed here, so each test can edit the server configuration first.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun acceptedEmergencyIsKeptUntilDone() {
        val main = emergencies()
        // The interventions tab carries a badge of 2 once the emergencies are shown.
        assertEquals(2, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).getBadge(R.id.navigation_interventions)?.number)

        clickRow(main, "Arrêt cardio-respiratoire")
        assertNotNull(host.text(main, "Homme, 60 ans"))
        shadowOf(main).clickMenuItem(R.id.item_attendees)
        host.settle()
        assertTrue(page(main) is CollaboratorsFragment)
        assertNotNull(host.text(main, "Luca Bernasconi"))
        val collaborators = page(main)
        // Detach and attach rebuild the collaborators view at once.
        collaborators.parentFragmentManager.beginTransaction().detach(collaborators).commitNow()
        collaborators.parentFragmentManager.beginTransaction().attach(collaborators).commitNow()
        host.settle()
        assertNotNull(host.text(main, "Luca Bernasconi")) // the recreated list shows them again
        back(main)

        host.click(main, "Accept")
        assertNotNull(host.text(main, "Thank you, you accepted this emergency. Please go there now."))
        // Accepting sets the accepted state that PolUtils reports, and Done clears it again below.
        assertTrue(PolUtils.hasAcceptedIntervention(main))
        host.click(main, "Done")
        assertTrue(!PolUtils.hasAcceptedIntervention(main))
        assertNotNull(host.text(main, "Chute avec perte de connaissance"))
    }

    @Test
    fun emergencyNoLongerOpenShowsTheServersMessages() {
        val main = emergencies()
        clickRow(main, "Chute avec perte de connaissance")

        host.click(main, "Accept")

        // The server's message for an emergency that is no longer open is shown, and nothing is
        // marked accepted.
        assertNotNull(host.text(main, "Die Intervention ist bereits abgeschlossen.\n\nDanke für Ihre Bereitschaft."))
        assertTrue(!PolUtils.hasAcceptedIntervention(main))
        host.click(main, "Done")
        assertNotNull(host.text(main, "Arrêt cardio-respiratoire"))
    }

    @Test
    fun anEmergencyPushIsListenedToOnlyWhileTheScreenIsShown() {
        val main = emergencies()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Two pause and resume cycles must leave exactly one registration, so each pause removes
        // what the resume before it added.
        repeat(2) {
            instrumentation.callActivityOnPause(main)
            instrumentation.callActivityOnResume(main)
        }
        assertEquals(1, pushReceivers())

        instrumentation.callActivityOnPause(main)
        assertEquals(0, pushReceivers())
    }

    @Test
    fun aSearchUpdateArrivingAfterTheScreenPausedOnlyRaisesTheUpdateMarker() {
        val main = emergencies()
        val manager = TicTacServiceManager.instance()!!
        // The listener is a private field of the manager's instance, reached by reflection.
        val listener = TicTacServiceManager::class.java.getDeclaredField("searchListener")
            .apply { isAccessible = true }.get(manager) as EmergencySearchListener
        // Cleared first so that the assertion reflects only this update.
        Globals.getInstance().isEmergencySearchUpdated = false
        thread { listener.handleEmergencySearchUpdate() }.join() // on a binder thread, as the service calls it

        // Pausing before the main looper runs the update's work means the screen is paused when
        // the work runs; only the global flag is raised.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        host.settle()
        assertTrue(Globals.getInstance().isEmergencySearchUpdated)
    }

    @Test
    fun anInterventionPushOpenedLoggedOutShowsTheEmergenciesOnceLoggedIn() {
        legacyTab()
        host.installed(loggedIn = false)
        // Opened as from a new-emergency notification while no user is logged in.
        val main = host.launch(MainActivity::class.java, Intent().putExtra("code", PushNotificationCode.EMERGENCY_NEW.code))

        // Logging in afterwards must land on the interventions tab.
        host.backend.login()
        host.settle()
        assertEquals(R.id.navigation_interventions, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    private fun pushReceivers(): Int {
        val manager = LocalBroadcastManager.getInstance(host.context)
        // mActions is the manager's private map from each action to the receivers registered for
        // it.
        val actions = LocalBroadcastManager::class.java.getDeclaredField("mActions").apply { isAccessible = true }.get(manager) as Map<*, *>
        // An action with no entry counts as 0 receivers.
        return (actions[".emergency.push.incoming"] as List<*>?)?.size ?: 0
    }

    private fun legacyTab() {
        // Retypes the primary navigation entry of type Interventions, so it must run before the
        // host is installed.
        val primary = host.backend.server.state.getAsJsonObject("configuration").getAsJsonObject("appNavigation").getAsJsonArray("primary")
        primary.first { it.asJsonObject["type"].asString == "Interventions" }.asJsonObject.addProperty("type", "LegacyInterventions")
    }

    /** Logged in with location granted, the search service installed; the emergencies tab shown. */
    private fun emergencies(): Activity {
        legacyTab()
        val application = host.context as Application
        // Both location permissions are granted before installing.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.installed()
        // The service is created by Robolectric, and the binder from its onBind is returned to any
        // bindService call with this intent.
        val service = Robolectric.buildService(EmergencySearchService::class.java).create().get()
        val intent = Intent(host.context.getString(R.string.ESS_ACTION_NAME)).setComponent(ComponentName(host.context, EmergencySearchService::class.java))
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))

        val main = host.start()
        main.findViewById<View>(R.id.navigation_interventions).performClick()
        host.settle()
        return main
    }

    private fun clickRow(activity: Activity, title: String) {
        (host.text(activity, title)!!.parent as View).performClick()
        host.settle()
    }

    private fun back(activity: Activity) {
        (activity as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        host.settle()
    }

    private fun page(activity: Activity): Fragment =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments.last()

    /** Resources answering true for R.bool.use_old_emergencies, as a build with the old emergencies. */
    @Implements(Resources::class)
    class OldEmergenciesBuild : ShadowResources() {
        // The real Resources object this shadow is attached to.
        @RealObject
        private lateinit var real: Resources

        @Implementation
        fun getBoolean(id: Int): Boolean =
            id == R.bool.use_old_emergencies || reflector(Original::class.java, real).getBoolean(id)

        // direct = true makes the reflector call the real method instead of this shadow, which
        // avoids endless recursion.
        @ForType(value = Resources::class, direct = true)
        interface Original {
            fun getBoolean(id: Int): Boolean
        }
    }
}
