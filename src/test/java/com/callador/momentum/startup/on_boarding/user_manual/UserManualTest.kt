/*
 * Walks the user manual, opened from Home while logged out. The test moves the pager with Next,
 * sends the activity through a background-and-return lifecycle and checks that the page is kept.
 * It then reaches the last page, where the FAQ is shown, and checks that Close finishes the
 * activity. A second test checks that Home's Guide opens FrGuideFragment.
 */
package com.callador.momentum.startup.on_boarding.user_manual

import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.callador.momentum.AppHost
import com.callador.momentum.more.screen
import com.callador.momentum.more.tap
import com.callador.momentum.startup.on_boarding.user_manual.guide.FrGuideFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A5 the user manual (its pages, then the FAQ) and the guide Home opens. */
@RunWith(RobolectricTestRunner::class)
class UserManualTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun manualFromHomeLeadsThroughItsPagesToTheFaqAndCloses() {
        // Logged out, Home offers the user manual.
        val main = host.installed(loggedIn = false).start()
        host.tap(main, "User manual")
        val manual = host.follow(main)
        assertTrue(manual is UserManualActivityContainer)
        assertNotNull(host.text(manual, "Being available"))
        // The pager is kept so its current page can be read.
        val pager = host.find(manual) { it is ViewPager }!! as ViewPager

        host.tap(manual, "Next")
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause, stop, restart, start and resume, in the order Android calls them; the pager must
        // still be on page 1 afterwards.
        instrumentation.callActivityOnPause(manual) // to the background and back
        instrumentation.callActivityOnStop(manual)
        instrumentation.callActivityOnRestart(manual)
        instrumentation.callActivityOnStart(manual)
        instrumentation.callActivityOnResume(manual)
        host.settle()
        assertEquals(1, pager.currentItem)

        // From page 1, count - 2 more taps reach the last page; with 5 pages, 3 taps go from 1 to
        // 4.
        repeat(pager.adapter!!.count - 2) { host.tap(manual, "Next") }

        assertEquals(pager.adapter!!.count - 1, pager.currentItem)
        // The FAQ's first question must be visible, not just laid out.
        assertNotNull(host.find(manual) { it.isShown && (it as? android.widget.TextView)?.text?.startsWith("Why am I not alerted?") == true })
        host.tap(manual, "Close")
        // Close finishes the activity.
        assertTrue(manual.isFinishing)
    }

    @Test
    fun homeGuideOpensTheFirstResponderGuide() {
        // Logged in, Home's Guide opens the guide inside the main activity.
        val main = host.installed().start()
        host.tap(main, "Guide")
        assertTrue(screen(main) is FrGuideFragment)
    }
}
