/*
 * Drives the dashboard through AppHost as a user would: it opens it from More, reads the texts
 * shown and taps widgets, then checks which fragment screen() reports. The first test starts
 * logged out and logs in through the login form. It then expects the dashboard back, with the
 * profile widget in place of the login prompt. The second starts with the default installation and
 * taps each widget in turn, going back after each one.
 */
package com.callador.momentum.dashboard

import android.widget.EditText
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.giveVersionName
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.legacy.frag.dae.DaeFragmentContainer
import com.callador.momentum.legacy.frag.home.HomeFragInfoNews
import com.callador.momentum.legacy.frag.profile.Profile
import com.callador.momentum.login.regular.LoginFragment
import com.callador.momentum.more.back
import com.callador.momentum.more.openMore
import com.callador.momentum.more.screen
import com.callador.momentum.more.tap
import com.callador.momentum.startup.on_boarding.user_manual.guide.FrGuideFragment
import com.callador.momentum.startup.on_boarding.user_manual.guide.NationalGuideFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1 the dashboard's widgets from dashboard_widgets.json, D2 where each widget leads. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun loginWidgetWhileLoggedOutGivesWayToTheProfileWidgetOnceLoggedIn() {
        host.backend.giveVersionName()
        // loggedIn = false starts the app without a session, so the dashboard shows the login
        // prompt and no user name.
        val main = host.installed(loggedIn = false).start()
        host.openMore(main, "Dashboard")
        host.tap(main, "Dashboard")
        assertNotNull(host.text(main, "Log in to see your profile."))
        assertNull(host.text(main, "Anna Meier"))

        host.tap(main, "Login")
        assertTrue(screen(main) is LoginFragment)
        // SeedUsers.PLAIN is read as a pair, first the user name and then the password, typed into
        // the form before the button is clicked.
        main.findViewById<EditText>(R.id.edtUser).setText(SeedUsers.PLAIN.first)
        main.findViewById<EditText>(R.id.edtPassword).setText(SeedUsers.PLAIN.second)
        main.findViewById<android.view.View>(R.id.btnLogin).performClick()
        host.settle()

        assertTrue(screen(main) is DashboardFragment)
        assertNotNull(host.text(main, "Anna Meier"))
        assertNull(host.text(main, "Log in to see your profile."))
    }

    @Test
    fun eachWidgetLeadsToItsScreen() {
        val main = host.installed().start()
        host.openMore(main, "Dashboard")
        host.tap(main, "Dashboard")
        assertNotNull(host.text(main, "BL"))
        assertNotNull(host.text(main, "TI"))

        for ((widget, screen) in listOf("Anna Meier" to Profile::class, "Info" to HomeFragInfoNews::class,
            "Guide" to FrGuideFragment::class, "National guide" to NationalGuideFragment::class,
            "Defibrillators" to DaeFragmentContainer::class)) {
            host.tap(main, widget)
            // The widget's label is the assertion message, so a failure names the widget whose tap
            // led to the wrong screen; screen(main) must not be null here.
            assertEquals(widget, screen, screen(main)!!::class)
            // Going back returns to the dashboard, where the next widget's label must be found for
            // the following tap.
            host.back(main)
        }
    }
}
