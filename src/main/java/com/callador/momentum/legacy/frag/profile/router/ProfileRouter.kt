/*
 * Opens the groups and areas screen with a back-enabled bundle.
 */
package com.callador.momentum.legacy.frag.profile.router

import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.navigation.BaseRouter

/**
 * The action starts from the profile web page (navigation_profile).
 */
class ProfileRouter(private val navController: NavController) : BaseRouter() {

    fun navigateToGroupAndAreas() {
        navController.navigate(R.id.action_navigation_profile_to_navigation_group_and_areas, bundleWithBackEnabled())
    }
}
