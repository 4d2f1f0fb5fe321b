package com.callador.momentum.dashboard.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter
import com.callador.momentum.login.regular.actions.LoginSuccessActionsEnum

/**
 * Every action id here starts from the dashboard screen, whose widgets call these methods, so the
 * NavController must be on that screen.
 */
class DashboardRouter(private val navController: NavController) : BaseRouter() {

    /**
     * After a successful login the login screen is popped, back to the dashboard.
     */
    fun navigateToLogin() {
        navController.navigate(
            R.id.action_dashboardFragment_to_navigation_login,
            bundleWithBackEnabledAnd(
                bundleOf(ArgumentsKeys.LOGIN_SUCCESS_ACTION.key to LoginSuccessActionsEnum.POP_FRAGMENT)
            )
        )
    }

    fun navigateToProfile() = navigateTo(R.id.action_dashboardFragment_to_navigation_profile)

    fun navigateToInfoNews() = navigateTo(R.id.action_dashboardFragment_to_navigation_news)

    fun navigateToGuide() = navigateTo(R.id.action_dashboardFragment_to_navigation_fr_guide)

    fun navigateToNationalGuide() = navigateTo(R.id.action_dashboardFragment_to_navigation_national_guide)

    fun navigateToDae() = navigateTo(R.id.action_dashboardFragment_to_navigation_dae)

    private fun navigateTo(actionId: Int) {
        navController.navigate(actionId, bundleWithBackEnabled())
    }
}
