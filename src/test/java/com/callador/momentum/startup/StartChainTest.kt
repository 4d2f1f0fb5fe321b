package com.callador.momentum.startup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ch.callador.api.ApiTestBackend
import ch.callador.api.user.authentication.login
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.startup.on_boarding.initial_setup.InitialSetupActivityContainer
import com.callador.momentum.startup.on_boarding.initial_setup.shared_preferences.InitialSetupSharedPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start chain from the launcher, as Android runs it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    private val backend = ApiTestBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun freshInstallReachesTheInitialSetup() {
        assertTrue(start() is InitialSetupActivityContainer)
    }

    @Test
    fun loggedInStartReachesTheMainScreenWithTheConfiguredTabs() {
        InitialSetupSharedPreferences.setCompleted(backend.context)
        backend.login()

        val activity = start()

        assertTrue(activity is MainActivity)
        val primaryItems = backend.server.state.getAsJsonObject("configuration").getAsJsonObject("appNavigation")
            .getAsJsonArray("primary").size()
        assertEquals(primaryItems, (find(activity.window.decorView) { it is BottomNavigationView } as BottomNavigationView).menu.size())
    }

    /** Creates the launcher activity, then each activity started in turn; returns the last one. */
    private fun start(): Activity {
        var activity: Activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        settle()
        while (true) {
            val next = shadowOf(backend.context).nextStartedActivity ?: return activity
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
        }
    }

    private fun settle() = repeat(15) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(100)
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
