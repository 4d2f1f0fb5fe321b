/*
 * Opens the screens reachable from home. Each public method passes one action id to navigateTo, so
 * every destination gets the same back-enabled bundle.
 */
package com.callador.momentum.legacy.frag.home.router

import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.navigation.BaseRouter

/**
 * Every action id here starts from the home screen (HomeFrag, navigation_home); each destination
 * opens with a back button.
 */
class HomeRouter(private val navController: NavController) : BaseRouter() {

    fun navigateToInfo() = navigateTo(R.id.action_navigation_home_to_homeFragInfo)

    fun navigateToGuide() = navigateTo(R.id.action_navigation_home_to_navigation_fr_guide)

    fun navigateToDae() = navigateTo(R.id.action_navigation_home_to_navigation_dae)

    fun navigateToPasswordRecovery() = navigateTo(R.id.action_navigation_home_to_navigation_password_recovery)

    fun navigateToRegister() = navigateTo(R.id.action_navigation_home_to_navigation_register)

    fun navigateToNews() = navigateTo(R.id.action_navigation_home_to_navigation_news)

    fun navigateToDocuments() = navigateTo(R.id.action_navigation_home_to_navigation_documents)

    fun navigateToProfile() = navigateTo(R.id.action_navigation_home_to_navigation_profile)

    /**
     * Each id must be an action of the current destination, which must be home, or NavController
     * throws IllegalArgumentException. Add new home actions through here.
     */
    private fun navigateTo(actionId: Int) {
        navController.navigate(actionId, bundleWithBackEnabled())
    }
}
