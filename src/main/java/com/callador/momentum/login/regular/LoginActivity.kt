package com.callador.momentum.login.regular

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.login.regular.actions.LoginSuccessActionsEnum

/**
 * Blocking login: hosts the login graph (LoginFragment, then password recovery and register). It is
 * started without extras, so it chooses where a successful login leads: with shared login the
 * customer host may have changed, so the configuration of that host is loaded first; otherwise
 * the main screen opens directly.
 */
class LoginActivity : AppCompatActivity() {

    private val navHostFragment: NavHostFragment?
        get() = supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // After a recreation the fragment manager restores the nav host with its back stack.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(
                R.navigation.login_navigation,
                bundleOf(ArgumentsKeys.LOGIN_SUCCESS_ACTION.key to loginSuccessAction())
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.loginNavHost, navHost)
                // Primary navigation fragment: system back pops the graph before leaving.
                .setPrimaryNavigationFragment(navHost)
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        navHostFragment?.navController?.navigateUp() == true || super.onSupportNavigateUp()

    private fun loginSuccessAction(): LoginSuccessActionsEnum =
        if (resources.getBoolean(R.bool.use_shared_login))
            LoginSuccessActionsEnum.FINISH_ACTIVITY_OPEN_CONFIGURATION
        else
            LoginSuccessActionsEnum.FINISH_ACTIVITY_OPEN_MAIN_ACTIVITY
}
