/*
 * Exercises login from the login screen, from Settings, from the dashboard widget and through the
 * shared-customer sheet. The tests check the stored authorization, the activity that follows and
 * the error dialogs. The host starts logged out. loggedIn asks the authorization repository
 * whether an authorization is stored. LoginFlavour.on turns R.bool flags on for a single test and
 * is cleared in tearDown.
 */
package com.callador.momentum.login

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import ch.callador.api.user.authentication.SeedUsers
import ch.callador.core.globals.configuration.Configuration
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.legacy.globals.BaseUrl
import com.callador.momentum.legacy.push.token.PushNotificationTokenStorage
import com.callador.momentum.login.regular.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** B1-B3 and S1: the login from each of its entry points, the shared-customer choice and the web pages. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoginFlavour::class])
class LoginTest {

    /**
     * The host is installed logged out, so every test begins without an authorization.
     */
    private val host = AppHost().installed(loggedIn = false)
    /**
     * A getter, so each check reads the repository's current state.
     */
    private val loggedIn get() = host.backend.authorizationRepository.isAuthorizationStored()

    @After
    fun tearDown() {
        // on lives in a companion object and outlives this test instance. Clearing it stops one
        // test's flags from reaching the next test.
        LoginFlavour.on.clear()
        host.shutdown()
    }

    /**
     * Takes the first view with this id that is actually shown, skipping hidden views with the
     * same id. The !! fails the test when no such view exists.
     */
    private fun Activity.shown(id: Int): View = host.find(this) { it.id == id && it.isShown }!!

    private fun Activity.login(user: Pair<String, String>) {
        (shown(R.id.edtUser) as EditText).setText(user.first)
        (shown(R.id.edtPassword) as EditText).setText(user.second)
        // The login button is clicked only after both fields are filled, and the host settles
        // before returning.
        shown(R.id.btnLogin).performClick()
        host.settle()
    }

    /** Clicks the row or button that holds [text]. */
    private fun Activity.tap(text: String) {
        // Walks up from the text's view through its View parents and clicks the first one that has
        // a click listener. first throws if none of them has one.
        generateSequence<View>(host.text(this, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        host.settle()
    }

    /**
     * Returns null when no dialog has shown or when it has no message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Finds the seeded user by email in the server state and builds "first last", the name the
     * profile screens show.
     */
    private fun seededName(user: Pair<String, String>) = host.backend.server.state.getAsJsonArray("users")
        .map { it.asJsonObject }.first { it.get("email").asString == user.first }
        .let { "${it.get("firstName").asString} ${it.get("lastName").asString}" }

    @Test
    fun loginScreenLogsInAndOpensTheMainScreen() {
        // A push token is saved before the login so the test can check that it is registered
        // again.
        PushNotificationTokenStorage.save(host.context, "push-token-1")
        val login = host.launch(LoginActivity::class.java)
        login.login(SeedUsers.PLAIN)

        assertTrue(loggedIn)
        assertEquals(SeedUsers.PLAIN.first, host.backend.authorizationRepository.getEmail())
        assertTrue(login.isFinishing)
        assertTrue(host.follow(login) is MainActivity)
        // After the login the device's push token is registered again.
        val pushTokens = host.backend.server.state.getAsJsonObject("legacy").getAsJsonObject("pushTokens")
        // The server must hold exactly one push token, and it must be the one saved above.
        assertEquals(listOf("push-token-1"), pushTokens.entrySet().map { it.value.asString })
    }

    @Test
    fun wrongPasswordIsRefused() {
        val login = host.launch(LoginActivity::class.java)
        // With a wrong password the error dialog shows, nobody is logged in and the login screen
        // stays open.
        login.login(SeedUsers.PLAIN.first to "wrong")

        assertEquals(login.getString(R.string.error_email_password_wrong), dialogMessage())
        assertFalse(loggedIn)
        assertFalse(login.isFinishing)
    }

    @Test
    fun emptyPasswordAsksForBothFields() {
        val login = host.launch(LoginActivity::class.java)
        // An empty password is refused with the "enter email and password" message, and nobody is
        // logged in.
        login.login(SeedUsers.PLAIN.first to "")

        assertEquals(login.getString(R.string.error_enter_email_password), dialogMessage())
        assertFalse(loggedIn)
    }

    @Test
    fun loginFromSettingsReturnsToSettingsWithTheFetchedProfile() {
        val main = host.start()
        // Opens Settings through the settings item in the toolbar's left menu.
        main.findViewById<androidx.appcompat.widget.ActionMenuView>(R.id.leftMenu).menu.performIdentifierAction(R.id.item_settings, 0)
        val settings = host.follow(main)
        settings.shown(R.id.btnLogin).performClick()
        host.settle()
        settings.login(SeedUsers.PLAIN)

        // Once logged in, Settings no longer shows an email field. It shows the seeded user's name
        // and the expiration text.
        assertNull(host.find(settings) { it.id == R.id.edtUser && it.isShown })
        assertNotNull(host.text(settings, seededName(SeedUsers.PLAIN)))
        assertNotNull(host.text(settings, settings.getString(R.string.uiHome_text_expiration, "30-09-2026")))
    }

    @Test
    fun loginFromTheDashboardWidgetReturnsToTheDashboardWithTheProfileWidget() {
        val main = host.start()
        (host.find(main) { it is BottomNavigationView } as BottomNavigationView).selectedItemId = R.id.navigation_more
        host.settle()
        // After switching to the More tab, tap opens the dashboard row, whose login button then
        // leads to the inline login.
        main.tap(main.getString(R.string.tab_dashboard_small_title))
        main.shown(R.id.btnLogin).performClick()
        host.settle()
        main.login(SeedUsers.PLAIN)

        assertNotNull(host.text(main, seededName(SeedUsers.PLAIN)))
        // The dashboard shows the user's name, and its login prompt is gone.
        assertNull(host.text(main, main.getString(R.string.dashboard_login_message)))
    }

    @Test
    fun sharedLoginLetsTheUserChooseAmongTheirCustomers() {
        // The flag must be added before start so the app reads the shared-login flavour from the
        // first screen.
        LoginFlavour.on += R.bool.use_shared_login
        val login = host.start()
        login.login(SeedUsers.PLAIN)

        val sheet = ShadowDialog.getLatestDialog()!!
        // To the background and back while the sheet shows: the system keeps the state as a parcel.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Walks the activity through pause, stop and state saving, writes the saved bundle into a
        // Parcel, then restarts it. The customer sheet must survive this so its rows can still be
        // found and clicked.
        instrumentation.callActivityOnPause(login)
        instrumentation.callActivityOnStop(login)
        Parcel.obtain().apply { writeBundle(Bundle().also { instrumentation.callActivityOnSaveInstanceState(login, it) }) }.recycle()
        instrumentation.callActivityOnRestart(login)
        instrumentation.callActivityOnStart(login)
        instrumentation.callActivityOnResume(login)
        val customers = host.backend.server.state.getAsJsonArray("sharedCustomers").map { it.asJsonObject.get("name").asString }
        // Picks the second customer's row and checks that the first customer is listed too. The
        // click goes to the row, which is the text's parent.
        val chosen = host.find(sheet.window!!.decorView) { it is TextView && it.text == customers[1] }!!
        assertNotNull(host.find(sheet.window!!.decorView) { it is TextView && it.text == customers[0] })
        (chosen.parent as View).performClick()
        host.settle()

        assertTrue(loggedIn)
        // After the choice the chosen customer's host is stored, and it equals the server's host.
        assertEquals(host.backend.server.host, BaseUrl.getCustomerHostFromSharedPreferences(login))
        assertTrue(host.follow(login) is MainActivity)
    }

    @Test
    fun sharedLoginWithOneCustomerSelectsIt() {
        LoginFlavour.on += R.bool.use_shared_login
        val login = host.start()
        // The PICKET user has a single customer, so no sheet shows and the login goes straight to
        // the main screen.
        login.login(SeedUsers.PICKET)

        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(loggedIn)
        assertTrue(host.follow(login) is MainActivity)
    }

    @Test
    fun passwordRecoveryAndRegisterPagesOpenFromTheHost() {
        val login = host.launch(LoginActivity::class.java)
        // Clicks a button, settles, and returns the web view that is shown afterwards.
        fun page(button: Int): WebView {
            login.shown(button).performClick()
            host.settle()
            return login.shown(R.id.webView) as WebView
        }
        val recovery = page(R.id.btnPasswordRecover)
        // These pages are loaded from Configuration.CMS_HOST, not from the backend server's host.
        assertEquals("https://${Configuration.CMS_HOST}/cms/password-recovery", shadowOf(recovery).lastLoadedUrl)
        login.onBackPressedDispatcher.onBackPressed()
        host.settle()
        assertEquals("https://${Configuration.CMS_HOST}/cms/register", shadowOf(page(R.id.btnRegister)).lastLoadedUrl)

        // Pages of the host stay in the web view; links elsewhere open outside.
        val client = shadowOf(recovery).webViewClient
        // Returns what the recovery page's client answers for a tapped link. True means the link
        // was sent outside the web view.
        fun opensOutside(url: String) = client.shouldOverrideUrlLoading(recovery, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertFalse(opensOutside("https://${Configuration.CMS_HOST}/cms/faq"))
        // A link to another host is overridden and started as an outside activity carrying the
        // same URL.
        assertTrue(opensOutside("https://example.org/help"))
        assertEquals("https://example.org/help", shadowOf(login.application).nextStartedActivity.dataString)
    }
}
