/*
 * Works the engagement profile settings against the backend held by AppHost. It ticks a profile, a
 * group and an area through the Settings screens, then reads the server's JSON state to see what
 * was saved. A second test feeds the profile page's web view a link to the engagement profiles and
 * checks that the profiles are listed.
 */
package com.callador.momentum.engagement_management

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.callador.momentum.AppHost
import com.callador.momentum.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Engagement profiles with their groups and areas, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EngagementProfileScreensTest {

    private val host = AppHost().installed()

    /**
     * Reads the profile named name from the server's current state on each call; single fails
     * unless exactly one profile has that name.
     */
    private fun profile(name: String) = host.backend.server.state.getAsJsonObject("engagement")
        .getAsJsonArray("engagementProfiles").map { it.asJsonObject }.single { it.get("name").asString == name }

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun enablesAProfileAndChangesItsGroupsAndTheirAreas() {
        val settings = host.openSettings()
        host.tap(settings, "Groups and areas")
        // The check box on the profile's row enables it; tapping the row itself, further down,
        // opens its groups.
        host.checkBox(settings, "Piquet week-end").performClick()
        host.settle()
        assertEquals(true, profile("Piquet week-end").get("enabled").asBoolean)

        host.tap(settings, "Piquet week-end")
        host.checkBox(settings, "Ambulance").performClick()
        host.settle()
        // Ticking Ambulance stores it as group id 2.
        assertEquals("""[{"id":2}]""", profile("Piquet week-end").get("groups").toString())
        host.tap(settings, "Ambulance")
        // Inside the group, ticking Oberland stores it as a selected area with id 30 under that
        // group.
        host.checkBox(settings, "Oberland").performClick()
        host.settle()

        assertEquals(
            """[{"id":2,"areas":{"selected":[{"id":30}]}}]""",
            profile("Piquet week-end").get("groupsAreas").toString()
        )
    }

    @Test
    fun theProfilePageLinkOpensTheEngagementProfiles() {
        val settings = host.openSettings()
        host.tap(settings, "Anna Meier")
        val webView = settings.findViewById<WebView>(R.id.webView)
        // A request for a main-frame GET with a gesture, as a user's tap on a link in the page
        // would produce.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://cms.example/cms/engagement-profile")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calling the web view client directly runs the app's handling of the link, so no page is
        // loaded.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link)
        host.settle()

        // Both profiles are listed after following the link.
        assertNotNull(host.text(settings, "Piquet semaine"))
        assertNotNull(host.text(settings, "Piquet week-end"))
    }
}
