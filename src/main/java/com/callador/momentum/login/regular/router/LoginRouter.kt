package com.callador.momentum.login.regular.router

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.navigation.BaseRouter
import com.callador.momentum.startup.on_boarding.user_manual.UserManualActivityContainer

/**
 * The action ids start from the login screen, wherever it sits: in LoginActivity's graph or
 * opened from settings or the dashboard.
 */
class LoginRouter(private val navController: NavController) : BaseRouter() {

    fun navigateToPasswordRecovery() {
        navController.navigate(R.id.action_loginFragment_to_navigation_password_recovery, bundleWithBackEnabled())
    }

    fun navigateToRegister() {
        navController.navigate(R.id.action_loginFragment_to_navigation_register, bundleWithBackEnabled())
    }

    /**
     * The user manual is an activity of its own, outside the navigation graph.
     */
    fun openUserManual(context: Context) {
        context.startActivity(Intent(context, UserManualActivityContainer::class.java))
    }
}
