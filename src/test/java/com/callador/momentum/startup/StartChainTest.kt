package com.callador.momentum.startup

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.startup.on_boarding.initial_setup.InitialSetupActivityContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start chain from the launcher, as Android runs it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun freshInstallGoesThroughTheInitialSetupToTheMainScreenOnce() {
        val setup = toTheLocationPage()
        // The user's "Allow" in the system's permission dialogs.
        shadowOf(host.context as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        clickOnPage(setup, "Allow")
        assertEquals("Notifications", pageTitle(setup))
        clickOnPage(setup, "Allow")

        assertTrue(host.follow(setup) is MainActivity)
        assertTrue(host.start() is MainActivity)
    }

    @Test
    fun aDeniedLocationShowsTheWarningAndTheSetupGoesOn() {
        val setup = toTheLocationPage()
        clickOnPage(setup, "Allow")
        // The user's "Deny" in the system's permission dialog.
        val request = shadowOf(setup).lastRequestedPermission
        setup.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.settle()

        assertEquals("Location not allowed", pageTitle(setup))
        clickOnPage(setup, "I understand")
        assertEquals("Notifications", pageTitle(setup))
    }

    /** From the launcher on a fresh install: the first page, Skip (past the plain pages), Accept. */
    private fun toTheLocationPage(): Activity {
        val setup = host.start()
        assertTrue(setup is InitialSetupActivityContainer)
        assertEquals("Welcome", pageTitle(setup))
        host.click(setup, "Skip")
        assertEquals("Data protection", pageTitle(setup))
        clickOnPage(setup, "Accept")
        assertEquals("Location", pageTitle(setup))
        return setup
    }

    /** The page of the setup on screen (the pager keeps its neighbours laid out beside it). */
    private fun page(setup: Activity) = (setup as FragmentActivity).supportFragmentManager.fragments[0]
        .childFragmentManager.fragments.first { it.isResumed }.requireView()

    private fun pageTitle(setup: Activity) = page(setup).findViewById<TextView>(R.id.textViewTitle).text.toString()

    private fun clickOnPage(setup: Activity, text: String) {
        host.find(page(setup)) { it is TextView && it.text.toString() == text }!!.performClick()
        host.settle()
    }
}
