/*
 * Checks that MainActivity's bottom navigation shows the configured tabs in order, that logging
 * out hides the tabs that need a login, and that each tab shows a screen titled like the tab.
 * tabs() collects the titles of visible menu items only, so hidden items do not count.
 */
package com.callador.momentum.legacy.activity.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.forEach
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen: its bottom navigation built from the stand-in's configuration, and its tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun theConfiguredTabsEachShowTheirScreen() {
        val main = host.installed().start()
        assertTrue(main is MainActivity)
        // configuration.json's primary items, in their order
        assertEquals(listOf("Home", "Interventions", "Emergency numbers", "News", "More"), tabs(main))

        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Clicks each tab's view and settles. The toolbar title must then match that tab's title.
        navigation.menu.forEach { tab ->
            navigation.findViewById<View>(tab.itemId).performClick()
            host.settle()
            assertEquals(tab.title, main.findViewById<TextView>(R.id.toolbarTextView).text.toString())
        }
        // After the loop the last tab, More, is showing, and its screen contains Dashboard.
        assertTrue(host.text(main, "Dashboard") != null)
    }

    @Test
    fun loggedOutTheTabsThatNeedALoginAreHidden() {
        val main = host.installed(loggedIn = false).start()
        assertTrue(main is MainActivity)
        // Logged out, Interventions is hidden, while the other tabs keep their order.
        assertEquals(listOf("Home", "Emergency numbers", "News", "More"), tabs(main))
    }

    private fun tabs(main: Activity) = mutableListOf<String>().apply {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.forEach { if (it.isVisible) add(it.title.toString()) }
    }
}
