/*
 * Opens the emergency numbers tab of the installed app through the bottom navigation and checks
 * two things. Tapping a number starts a dial intent. The position area shows the no-GPS text until
 * location permission is granted and a fix is handed to the in-app location service. Each test
 * starts its own main activity through openTab.
 */
package com.callador.momentum.emergency_numbers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import ch.callador.lib_location.service.InAppLocationService
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** M1: the emergency numbers tab lists the server's numbers, dials one and shows the own position. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the list shares it with the banner and the position
class EmergencyNumbersTest {

    /**
     * One installed app per test, shut down after each.
     */
    private val host = AppHost().installed()

    @After
    fun tearDown() = host.shutdown()

    private fun openTab(): Activity {
        // The tab is chosen by setting the bottom navigation's selected item, as a tap on it
        // would.
        val main = host.start()
        (host.find(main) { it is BottomNavigationView } as BottomNavigationView).selectedItemId = R.id.navigation_call
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the list's layout pass
        return main
    }

    @Test
    fun numbersAreListedAndDialled() {
        val main = openTab()
        host.click(main, "Police")

        // Clicking a number starts an activity; the shadow application records it rather than
        // launching it.
        val dial = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL opens the dialer with the number filled in, without calling.
        assertEquals("tel:117", dial.data.toString())
    }

    @Test
    fun positionShowsNoGpsSearchingThenAFix() {
        val main = openTab()
        // Before permission and fix, the no-GPS text is shown.
        assertNotNull(host.text(main, main.getString(R.string.uiCall_text_noGps)))

        // Permission is granted before the location arrives; the location is handed straight to
        // the singleton service as if from the fused provider.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        InAppLocationService.instance().onLocationReceived(Location("fused").apply { latitude = 46.951081; longitude = 7.438637 })
        host.settle()

        // The fix's latitude appears at the start of a text.
        assertNotNull(host.find(main) { it is android.widget.TextView && it.text.startsWith("46.951081") })
        assertNotNull(host.find(main) { it is android.widget.TextView && it.text.startsWith("600") })
    }
}
