/*
 * Drives the legacy home screen, its information hub and its web pages through activities that
 * AppHost starts under Robolectric. Each test checks the resulting fragment, web view URL or
 * outgoing intent. Each test gets a fresh AppHost, installed either logged in or logged out, and
 * tearDown shuts it down afterwards. The helpers read state back out of the screen: page takes the
 * nav host's last child fragment, loadedUrl asks the web view's shadow for its last URL, and back
 * presses back and then settles. Expected URLs are built from cms, with the user's token appended
 * as a query parameter whenever someone is logged in.
 */
package com.callador.momentum.legacy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.api.user.authentication.login
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.engagement_management.list.EngagementProfilesFragment
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.legacy.frag.dae.DaeFragmentContainer
import com.callador.momentum.legacy.frag.home.HomeFragInfoNews
import com.callador.momentum.legacy.frag.profile.Profile
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.legacy.push.pending_intent.PushNotificationPendingIntent
import com.callador.momentum.legacy.type.TypeLoginData
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.momentum.startup.on_boarding.user_manual.UserManualActivityContainer
import com.callador.momentum.startup.on_boarding.user_manual.guide.FrGuideFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.io.File

/** The legacy home, its info hub and the CMS web pages (O1-O5), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LegacyHomeTest {

    /**
     * JUnit creates one test-class instance per test method, so every test gets its own AppHost
     * and no state carries over from one test to the next.
     */
    private val host = AppHost()
    /**
     * This is a getter rather than a stored value, so the server's host is read each time an
     * expected URL is built.
     */
    private val cms get() = "https://${host.backend.server.host}/cms"

    /**
     * Runs after every test, whether it passed or failed, so the host is always shut down.
     */
    @After
    fun tearDown() = host.shutdown()

    @Test
    fun loggedOutHomeLogsInInline() {
        // Logged out, the home screen shows inline login fields, which are filled here with the
        // seeded plain user's email and password.
        val home = host.installed(loggedIn = false).start()
        (home.findViewById<EditText>(R.id.edtUser)).setText(SeedUsers.PLAIN.first)
        (home.findViewById<EditText>(R.id.edtPassword)).setText(SeedUsers.PLAIN.second)

        host.click(home, "Login")

        // On the same activity, the logged-in buttons now appear and the password-recovery link is
        // gone, so the home switches state in place.
        assertNotNull(host.text(home, "Profile"))
        assertNotNull(host.text(home, "Logout"))
        assertNull(host.text(home, "Forgot your password?"))
    }

    @Test
    fun loggedOutHomeOpensItsPages() {
        val home = host.installed(loggedIn = false).start()

        // Each link must load its CMS path without a token, because nobody is logged in. Back
        // returns to the home before the next button is tried.
        for ((button, path) in listOf("Forgot your password?" to "password-recovery", "Register" to "register")) {
            host.click(home, button)
            assertEquals("$cms/$path", loadedUrl(home))
            back(home)
        }
        // These two buttons open native fragments rather than web pages. isInstance checks the nav
        // host's top fragment against each expected class.
        for ((button, screen) in listOf("Guide" to FrGuideFragment::class.java, "Defibrillators" to DaeFragmentContainer::class.java)) {
            host.click(home, button)
            assertTrue(screen.isInstance(page(home)))
            back(home)
        }

        host.click(home, "User manual")
        // The user manual runs as its own activity, so it is checked through the next intent that
        // the activity's shadow recorded.
        assertEquals(UserManualActivityContainer::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun loggedInHomeOpensTheProfileWhoseLinkLeadsToTheEngagementProfiles() {
        // Called without an argument, installed() gives the logged-in home that the Profile button
        // needs.
        val home = host.installed().start()
        host.click(home, "Profile")

        assertTrue(page(home) is Profile)
        // The profile page carries the stored login token as a query parameter.
        assertEquals("$cms/profile?token=${token()}", loadedUrl(home))
        val webView = home.findViewById<WebView>(R.id.webView)
        // The web view client is called directly with a tapped link to the engagement-profile
        // page. The app must answer it by showing the native EngagementProfilesFragment, not by
        // loading the web page.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("$cms/engagement-profile"))
        host.settle()
        assertTrue(page(home) is EngagementProfilesFragment)
    }

    @Test
    fun loggedInHomeLogsOut() {
        val home = host.installed().start()
        host.click(home, "Logout")

        // After logout the login link shows again, and the stored login data reports that nobody
        // is logged in.
        assertNotNull(host.text(home, "Forgot your password?"))
        assertTrue(!PolUtils.getLoginData(home).isLoggedIn)
    }

    @Test
    fun newsPushOpensTheNewsFromHomeWhenNewsIsNoTab() {
        // Every News entry is removed from the primary navigation in the server's configuration.
        // This must happen before install and start, so the app comes up with no News tab.
        val primary = host.backend.server.state.getAsJsonObject("configuration").getAsJsonObject("appNavigation").getAsJsonArray("primary")
        primary.removeAll { it.asJsonObject["type"].asString == "News" }
        host.installed(loggedIn = false).start()
        // Builds the pending intent that a news push would carry and takes out its saved intent,
        // so MainActivity is launched exactly as the notification would launch it.
        val push = shadowOf(PushNotificationPendingIntent.get(host.context, PushNotificationCode.NEWS, null)).savedIntent

        val main = host.launch(MainActivity::class.java, push)

        // With no News tab, the news opens under the home as HomeFragInfoNews. Its URL has no
        // token because the user is logged out.
        assertTrue(page(main) is HomeFragInfoNews)
        assertEquals("$cms/news", loadedUrl(main))
    }

    @Test
    fun infoHubSharesTheAppAndShowsTheDoNotDisturbAccess() {
        val home = host.installed(loggedIn = false).start()
        host.click(home, "Information")

        assertNotNull(host.text(home, "Allow Do Not Disturb access"))
        // Sharing starts a chooser. Its wrapped EXTRA_INTENT carries the store link, which is
        // built from the app's package name.
        host.click(home, "Share the app")
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        shadowOf(home).clickMenuItem(R.id.item_website)
        assertEquals("https://www.callador.ch", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun infoPagesLoadTheirPagesWithTheUsersToken() {
        val home = host.installed().start()
        host.click(home, "Information")
        // Every info page appends the logged-in user's token, and back returns to the hub before
        // the next button is tried.
        for ((button, path) in listOf("News" to "news", "FAQ" to "faq", "Documents" to "documents")) {
            host.click(home, button)
            assertEquals("$cms/$path?token=${token()}", loadedUrl(home))
            back(home)
        }
    }

    @Test
    fun newsPageReloadsWithTheTokenOnceLoggedIn() {
        val main = host.installed(loggedIn = false).start()
        // The News tab is opened while logged out, so the first URL it loads has no token.
        main.findViewById<View>(R.id.navigation_news).performClick()
        host.settle()
        assertEquals("$cms/news", loadedUrl(main))

        // Logging in goes through the backend, not through the screen. The open news page must
        // still notice the login and reload with the token.
        host.backend.login()
        host.settle()

        assertEquals("$cms/news?token=${token()}", loadedUrl(main))
    }

    @Test
    fun documentsPdfIsDownloadedAndOpened() {
        val home = host.installed().start()
        host.click(home, "Information")
        host.click(home, "Documents")

        val webView = home.findViewById<WebView>(R.id.webView)
        // Fires the download listener the way the web view does for a PDF link. The empty user
        // agent, the empty content disposition and the zero length are not checked.
        shadowOf(webView).downloadListener.onDownloadStart("$cms/files/guide.pdf", "", "", "application/pdf", 0)
        host.settle()

        // The intent that opens the PDF is read from the shadow of the backend's context, cast to
        // Application.
        val open = shadowOf(host.backend.context as android.app.Application).nextStartedActivity
        assertEquals("application/pdf", open.type)
        // The intent's path starts with /cache/. Removing that prefix gives the file name under
        // cacheDir, and the file's text must equal the seeded body stored under
        // cms/files/guide.pdf.
        val pdf = File(host.context.cacheDir, open.data!!.path!!.removePrefix("/cache/")).readText()
        assertEquals(host.backend.server.state.getAsJsonObject("legacy").getAsJsonObject("files")["cms/files/guide.pdf"].asString, pdf)
    }

    @Test
    fun pageFileInputHandsBackTheChosenFile() {
        val home = host.installed().start()
        host.click(home, "Information")
        host.click(home, "FAQ")
        val webView = home.findViewById<WebView>(R.id.webView)
        var chosen: List<Uri>? = null

        // The callback records the chosen URIs as a list, or null if it receives null.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { chosen = it?.toList() }, anyFile)
        // The chooser is started for a result, and its inner EXTRA_INTENT is the
        // ACTION_GET_CONTENT intent that anyFile.createIntent builds.
        val chooser = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // Returns RESULT_OK with a single content URI. After settling, the callback must have
        // received exactly that one URI.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/report.pdf")))
        host.settle()

        assertEquals(listOf(Uri.parse("content://files/report.pdf")), chosen)

        // A window a script opens with no link under the touch, then one to a link no app opens.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null))
        // A false return means the page gets no new window.
        assertFalse(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, false, Message.obtain()))
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "unknown:page"))
        // checkActivities(true) makes the shadow application resolve started intents, so the
        // unknown: link finds no app. onCreateWindow must still return false rather than throw.
        shadowOf(host.context as android.app.Application).checkActivities(true)
        assertFalse(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, Message.obtain()))
    }

    @Test
    fun yammerSendsLinksToOtherSitesOutOfTheApp() {
        val home = host.installed().start()
        host.click(home, "Information")
        host.click(home, "Yammer")

        assertEquals("$cms/yammer", loadedUrl(home))
        val webView = home.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        // A link under cms/yammer stays in the web view (false). A link to another host returns
        // true and is started as an outside activity carrying the same URL.
        assertTrue(!client.shouldOverrideUrlLoading(webView, request("$cms/yammer/feed")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://www.yammer.com/callador")))
        assertEquals("https://www.yammer.com/callador", shadowOf(host.backend.context as android.app.Application).nextStartedActivity.dataString)
    }

    @Test
    fun pageUrlsCarryTheTokenOnlyWhenLoggedIn() {
        host.installed(loggedIn = false)
        // Logged out, the FAQ URL has no token. The next line shows that the token is URL-encoded,
        // so "T 1" becomes T%201.
        assertEquals("$cms/faq", PolUtils.getFaqUrl(host.context, PolUtils.getLoginData(host.context)))
        assertEquals("$cms/documents?token=T%201", PolUtils.getDocumentsUrl(host.context, TypeLoginData("a@b.ch", "T 1")))
        host.backend.login()
        // After the backend login, the stored login data supplies the token that the profile URL
        // carries.
        assertEquals("$cms/profile?token=${token()}", PolUtils.getProfileUrl(host.context, PolUtils.getLoginData(host.context)))
    }

    /**
     * The !! throws when no token is stored, so this helper only works in logged-in tests.
     */
    private fun token() = PolUtils.getLoginData(host.context).token!!

    /** The page shown in the main screen's nav host. */
    private fun page(activity: Activity): Fragment =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments.last()

    /**
     * Goes through the back dispatcher so that registered callbacks handle the press, then settles
     * before the caller's next check.
     */
    private fun back(activity: Activity) {
        (activity as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        host.settle()
    }

    /**
     * Returns whatever URL the shadow last saw loaded into the screen's web view.
     */
    private fun loadedUrl(activity: Activity) = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** A page's plain file input. */
    private val anyFile = object : WebChromeClient.FileChooserParams() {
        // Asks to open a single file of any type, with no capture, title or file-name hint.
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("*/*")
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        // Supplies the ACTION_GET_CONTENT intent that the chooser test expects to find wrapped
        // inside the started chooser.
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /** A tap on a link to [url]. */
    private fun request(url: String) = object : WebResourceRequest {
        // A main-frame GET with a user gesture and no headers, not a redirect, so the client
        // treats it as a user's tap.
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
