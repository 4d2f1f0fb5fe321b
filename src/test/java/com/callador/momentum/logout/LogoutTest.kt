/*
 * Logs out through the Logout row in Settings and checks the resulting message dialog, whether the
 * authorization is still stored, and what follows. settings() opens Settings from the toolbar gear
 * and scrolls its list to the end so the Logout row can be found by its text. One test covers a
 * normal logout, one a token the server has already revoked, and one an unreachable server. The
 * LoginFlavour flags are cleared in tearDown.
 */
package com.callador.momentum.logout

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import ch.callador.api.user.logout.repository.ApiLogoutRepository
import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import ch.callador.core.globals.configuration.Configuration
import ch.callador.core.user.authorization.model.OauthAuthorization
import com.callador.momentum.AppHost
import com.callador.momentum.R
import com.callador.momentum.legacy.globals.BaseUrl
import com.callador.momentum.login.LoginFlavour
import com.callador.momentum.login.regular.LoginActivity
import com.callador.momentum.service_locator.ServiceLocatorProduction
import kotlinx.coroutines.runBlocking
import com.callador.momentum.service.background_location.BackgroundLocationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** R1: logout from the Settings row, as the logged-in user does it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoginFlavour::class])
class LogoutTest {

    /**
     * The host is installed logged in, and authorization reads the same repository the app uses.
     */
    private val host = AppHost().installed()
    private val authorization = host.backend.authorizationRepository

    @After
    fun tearDown() {
        LoginFlavour.on.clear()
        host.shutdown()
    }

    /** Settings opened with the toolbar gear, its list scrolled down to the Logout row. */
    private fun settings(): Activity {
        val main = host.start()
        main.findViewById<ActionMenuView>(R.id.leftMenu).menu.performIdentifierAction(R.id.item_settings, 0)
        val settings = host.follow(main)
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to the last adapter position so the rows at the end of the list, including
        // Logout, are laid out.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.settle()
        return settings
    }

    private fun Activity.tapLogout() {
        (host.text(this, getString(R.string.option_logout))!!.parent.parent as View).performClick()
        host.settle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun logoutEndsTheSessionClearsTheHostAndOpensTheBlockingLogin() {
        // Turns on the blocking-login flavour, under which Settings shows the login button after
        // logout.
        LoginFlavour.on += R.bool.use_blocking_login
        // The access token is kept before logout so the test can later show that the server no
        // longer accepts it.
        val token = authorization.oauthAuthorization!!.accessToken
        // Stores the server as the selected shared-customer host, so the test can check that
        // logout resets it.
        ServiceLocatorProduction.getSharedCustomerHostSelectionStorageRepository(host.context).save(host.backend.server.host)
        val settings = settings()
        settings.tapLogout()

        assertEquals(settings.getString(R.string.logout_successful_message), dialog().message())
        assertFalse(authorization.isAuthorizationStored())
        // After logout, both the stored customer host and Configuration.CMS_HOST are back to the
        // cms_host resource.
        assertEquals(settings.getString(R.string.cms_host), BaseUrl.getCustomerHostFromSharedPreferences(settings))
        assertEquals(settings.getString(R.string.cms_host), Configuration.CMS_HOST)
        assertNotNull(host.find(settings) { it.id == R.id.btnLogin && it.isShown })
        // The server no longer takes the token.
        Configuration.CMS_HOST = host.backend.server.host
        authorization.saveOauthAuthorization(OauthAuthorization(token))
        assertThrows(ServerAuthenticationErrorException::class.java) {
            runBlocking { ApiLogoutRepository(host.backend.clients.getAuthorizationApiClient()).logout() }
        }

        // Confirming the dialog starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK set and stops
        // BackgroundLocationService.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        val login = shadowOf(settings.application).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(BackgroundLocationService::class.java.name, shadowOf(settings.application).nextStoppedService.component!!.className)
    }

    @Test
    fun logoutWhoseTokenTheServerAlreadyDroppedStillLogsOut() {
        val settings = settings()
        // The server revokes the token before the tap. The app must still report success and drop
        // its stored authorization.
        host.backend.server.revokeToken(authorization.oauthAuthorization!!.accessToken)
        settings.tapLogout()

        assertEquals(settings.getString(R.string.logout_successful_message), dialog().message())
        assertFalse(authorization.isAuthorizationStored())
    }

    @Test
    fun logoutWithoutTheServerKeepsTheUserLoggedIn() {
        val settings = settings()
        // With the backend shut down, the logout shows the generic error and the authorization
        // stays stored.
        host.backend.shutdown()
        settings.tapLogout()

        assertEquals(settings.getString(R.string.generic_error), dialog().message())
        assertTrue(authorization.isAuthorizationStored())
    }
}
