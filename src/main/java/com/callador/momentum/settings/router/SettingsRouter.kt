/*
 * Moves the user from the settings screen to its sub-screens through fixed navigation-graph
 * actions on the given NavController. Every route sends a bundle built by the BaseRouter helpers,
 * which are named for enabling back. The login route also adds the LOGIN_SUCCESS_ACTION argument,
 * set to POP_FRAGMENT.
 */
package com.callador.momentum.settings.router

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter
import com.callador.momentum.login.regular.actions.LoginSuccessActionsEnum

class SettingsRouter(private val navController: NavController) : BaseRouter() {

    /**
     * Each navigate call relies on the current destination owning that action id; otherwise
     * NavController throws IllegalArgumentException, so these must only be called while the
     * settings screen is current.
     */
    fun navigateToProfile() {
        navController.navigate(
            R.id.action_settingsFragment_to_navigation_profile,
            bundleWithBackEnabled()
        )
    }

    fun navigateToCredits() {
        navController.navigate(
            R.id.action_settingsFragment_to_navigation_credits,
            bundleWithBackEnabled()
        )
    }

    fun navigateToGroupAndAreas() {
        navController.navigate(
            R.id.action_settingsFragment_to_navigation_group_and_areas,
            bundleWithBackEnabled()
        )
    }

    fun navigateToTimeFrame() {
        navController.navigate(
            R.id.action_settingsFragment_to_navigation_timeframes,
            bundleWithBackEnabled()
        )
    }

    fun navigateToNotificationsSettings() {
        navController.navigate(
            R.id.action_settingsFragment_to_navigation_settings_notifications,
            bundleWithBackEnabled()
        )
    }

    fun navigateToGeolocationSettings() {
        navController.navigate(
            R.id.action_settingsFragment_to_settingsGeolocationFragment,
            bundleWithBackEnabled()
        )
    }

    /**
     * The login-success entry is handed to the BaseRouter helper along with the back flag;
     * bundleOf stores the enum value as a Serializable.
     */
    fun navigateToLogin() {
        navController.navigate(
            R.id.action_settingsFragment_to_navigation_login,
            bundleWithBackEnabledAnd(
                bundleOf(ArgumentsKeys.LOGIN_SUCCESS_ACTION.key to LoginSuccessActionsEnum.POP_FRAGMENT)
            )
        )
    }
}
