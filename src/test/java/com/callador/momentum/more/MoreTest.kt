/*
 * Drives the More tab of the main activity to check that the configuration's secondary navigation
 * groups become menu entries, each of which opens its own fragment. The tests read and edit the
 * backend state's configuration.appNavigation.secondary array, which holds groups that are
 * themselves arrays of items. The second test edits it before the activity starts. Navigation goes
 * through the MoreMenu helpers: openMore scrolls the group list until a title is shown, tap clicks
 * it, and screen reads the nav host's current fragment.
 */
package com.callador.momentum.more

import android.content.Intent
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.app_info.AppInfoFragment
import com.callador.momentum.app_info.credits.CreditsFragment
import com.callador.momentum.bottom_navigation_view.more.MoreFragment
import com.callador.momentum.dashboard.DashboardFragment
import com.callador.momentum.heart_rate.HeartRateContainerFragment
import com.callador.momentum.intervention.list.InterventionsFragment
import com.callador.momentum.legacy.frag.dae.DaeFragmentContainer
import com.callador.momentum.legacy.frag.home.HomeFragInfoDocuments
import com.callador.momentum.legacy.frag.home.HomeFragInfoFaq
import com.callador.momentum.legacy.frag.home.HomeFragInfoYammer
import com.callador.momentum.startup.on_boarding.guide.OnboardingGuideFragment
import com.callador.momentum.startup.on_boarding.user_manual.guide.FrGuideFragment
import com.callador.momentum.startup.on_boarding.user_manual.guide.NationalGuideFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** C2 the More menu from the configuration's secondary items, N1 app info, O6 credits, A4 the onboarding guide. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own host and shuts
     * it down in tearDown.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    /**
     * This is a getter rather than a stored value, so each read goes back to the server state as
     * it is at that moment. Each element is a group array of items, which is why the first test
     * sums their sizes.
     */
    private val secondary get() = host.backend.server.state.getAsJsonObject("configuration")
        .getAsJsonObject("appNavigation").getAsJsonArray("secondary")

    @Test
    fun eachConfiguredItemLeadsToItsScreen() {
        // Every media source the shadow player is asked for reports a duration of 545 ms and no
        // preparation delay, so any destination that prepares a player gets a known length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(545, 0) }
        // Each menu title is paired with the fragment class it must open, and the list order is
        // the order in which the entries are visited.
        val destinations = listOf(
            "Dashboard" to DashboardFragment::class, "Documents" to HomeFragInfoDocuments::class,
            "Defibrillators" to DaeFragmentContainer::class, "Heart rate" to HeartRateContainerFragment::class,
            "FAQ" to HomeFragInfoFaq::class, "National guide" to NationalGuideFragment::class,
            "First responder guide" to FrGuideFragment::class, "Onboarding guide" to OnboardingGuideFragment::class,
            "Yammer" to HomeFragInfoYammer::class, "Credits" to CreditsFragment::class, "App info" to AppInfoFragment::class
        )
        // This keeps the list in step with the configuration: the item count across all groups
        // must equal the number of pairs. For example, groups of 5 and 6 items give 11.
        assertEquals(secondary.sumOf { it.asJsonArray.size() }, destinations.size)
        val main = host.installed().start()

        // Each round starts from openMore again, because the title may sit in a group that has
        // scrolled out of view, and tap needs it on screen.
        for ((title, screen) in destinations) {
            host.openMore(main, title)
            host.tap(main, title)
            // The title is the failure message, so a mismatch names the entry that opened the
            // wrong screen.
            assertEquals(title, screen, screen(main)!!::class)
            host.back(main)
        }
        // Credits is opened a second time to check its content and not only its class: some shown
        // TextView must contain the expected attribution text.
        host.openMore(main, "Credits")
        host.tap(main, "Credits")
        // The safe cast with an empty fallback skips views that are not text, so find only matches
        // a visible TextView whose text contains the substring.
        assertTrue(host.find(main) { it.isShown && "swisstopo" in ((it as? android.widget.TextView)?.text ?: "") } != null)
    }

    /** An item of a type the app has no screen for is left out, and so is a group left empty. */
    @Test
    fun unknownItemsAndEmptyGroupsAreLeftOut() {
        // The first added group mixes a type with a screen and one without. The second group holds
        // only the type without a screen. add appends both after the configured groups.
        secondary.add(JsonParser.parseString("""[{"type":"Interventions","hideWhenNotLoggedIn":true},{"type":"Chat","hideWhenNotLoggedIn":false}]"""))
        secondary.add(JsonParser.parseString("""[{"type":"Chat","hideWhenNotLoggedIn":false}]"""))
        val main = host.installed().start()

        // Scrolling until Interventions shows also brings the appended groups into view, since
        // they come last.
        val groups = host.openMore(main, "Interventions")

        // Only the Chat-only group is dropped. With n groups configured beforehand, the array now
        // holds n+2 and the list must show n+1.
        assertEquals(secondary.size() - 1, groups.adapter!!.itemCount)
        // Chat must be absent from the mixed group too, not only as a group of its own.
        assertNull(host.text(main, "Chat"))
        host.tap(main, "Interventions")
        assertTrue(screen(main) is InterventionsFragment)
    }

    @Test
    fun appInfoShowsTheVersionSharesTheStoreLinkAndOpensTheCompanySite() {
        val main = host.installed().start()
        host.openMore(main, "App info")
        host.tap(main, "App info")

        assertTrue(host.text(main, "Version: 1.0.0") != null)
        host.tap(main, "Share the app")
        // Sharing goes through a chooser: the started intent wraps the real share intent in
        // EXTRA_INTENT, and that intent's text carries the store link built from the package name.
        val share = shadowOf(main.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + main.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        host.tap(main, "Website")
        // nextStartedActivity hands out started activities in order, so this one is from the
        // Website tap, not the earlier chooser.
        assertEquals(main.getString(R.string.COMPANY_SITE_URL), shadowOf(main.application).nextStartedActivity.dataString)
    }

    /** Skip passes the skippable slides to the last one; Back leaves the guide. */
    @Test
    fun onboardingGuideShowsTheInAppSlides() {
        val main = host.installed().start()
        host.openMore(main, "Onboarding guide")
        host.tap(main, "Onboarding guide")
        // The slides live in a ViewPager, found by type because the test holds no id for it.
        val pager = host.find(main) { it is ViewPager }!! as ViewPager
        assertEquals(0, pager.currentItem)
        assertTrue(host.text(main, "Welcome") != null)

        host.tap(main, "Skip")

        // Skip jumps to the last page, for example from 0 to 3 with four slides, and the Skip
        // button is no longer shown there.
        assertEquals(pager.adapter!!.count - 1, pager.currentItem)
        assertNull(host.text(main, "Skip"))
        host.back(main)
        // Back leaves the guide and returns to the More screen it was opened from.
        assertTrue(screen(main) is MoreFragment)
    }
}
