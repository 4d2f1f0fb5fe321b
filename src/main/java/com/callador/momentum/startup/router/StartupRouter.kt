/*
 * Picks and launches the screen that follows the current startup-flow activity, then finishes the
 * current one. The startup screen leads to login or configuration. Configuration leads to initial
 * setup until that is completed, and after that, like initial setup itself, to a blocking login or
 * the main screen. Two boolean resources switch the shared-login and blocking-login steps on or
 * off, and the authentication and saved-host repositories decide the rest.
 */
package com.callador.momentum.startup.router

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ch.callador.core.shared.repository.SharedCustomerHostSelectionStorageRepository
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import com.callador.momentum.R
import com.callador.momentum.legacy.activity.main.MainActivity
import com.callador.momentum.login.regular.LoginActivity
import com.callador.momentum.startup.StartupActivity
import com.callador.momentum.startup.configuration.ConfigurationActivity
import com.callador.momentum.startup.on_boarding.initial_setup.InitialSetupActivityContainer
import com.callador.momentum.startup.on_boarding.initial_setup.shared_preferences.InitialSetupSharedPreferences

class StartupRouter(
    private val activity: FragmentActivity,
    private val isAuthenticatedRepository: IsAuthenticatedRepository,
    private val sharedCustomerHostSelectionStorageRepository: SharedCustomerHostSelectionStorageRepository
) {

    fun goToNextScreen() {
        // There is no else branch, so an activity of any other type starts nothing but is still
        // finished below.
        when (activity) {
            is StartupActivity -> handleStartupActivity()
            is ConfigurationActivity -> handleConfigurationActivity()
            is InitialSetupActivityContainer -> handleInitialSetupActivity()
        }
        // Finishing the current activity keeps the back stack from returning to an earlier startup
        // screen.
        activity.finish()
    }

    private fun handleStartupActivity() {
        // Login is chosen only when shared login is enabled and no customer host is saved; with
        // the flag on and a host already saved, configuration is shown.
        val intent = if (useSharedLogin() && sharedCustomerHostSelectionStorageRepository.isNotSaved())
            Intent(activity, LoginActivity::class.java)
        else
            Intent(activity, ConfigurationActivity::class.java)

        activity.startActivity(intent)
    }

    private fun handleConfigurationActivity() {
        // Unfinished initial setup wins over any login check; with setup completed and blocking
        // login off, the main screen opens even for an unauthenticated user.
        val intent = if (!InitialSetupSharedPreferences.isCompleted(activity))
            Intent(activity, InitialSetupActivityContainer::class.java)
        else
            if (showBlockingLogin() && isAuthenticatedRepository.isAuthenticated().not())
                Intent(activity, LoginActivity::class.java)
            else
                Intent(activity, MainActivity::class.java)

        activity.startActivity(intent)
    }

    private fun handleInitialSetupActivity() {
        // Like the configuration branch, a blocking login is asked for unless the user is authenticated.
        val intent = if (showBlockingLogin() && isAuthenticatedRepository.isAuthenticated().not())
            Intent(activity, LoginActivity::class.java)
        else
            Intent(activity, MainActivity::class.java)

        activity.startActivity(intent)
    }

    /**
     * Both flags are read from resources on every call, not cached.
     */
    private fun useSharedLogin() = activity.resources.getBoolean(R.bool.use_shared_login)
    private fun showBlockingLogin() = activity.resources.getBoolean(R.bool.use_blocking_login)
}
