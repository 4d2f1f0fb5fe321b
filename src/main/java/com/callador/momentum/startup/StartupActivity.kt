/*
 * Entry activity that sets no layout of its own. It builds a StartupRouter from the authentication
 * and host-selection repositories and immediately asks the router to open the next screen.
 */
package com.callador.momentum.startup

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.router.StartupRouter

class StartupActivity : AppCompatActivity() {

    private lateinit var router: StartupRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router = StartupRouter(
            this,
            ServiceLocatorProduction.getIsAuthenticatedRepository(this),
            ServiceLocatorProduction.getSharedCustomerHostSelectionStorageRepository(this)
        )

        router.goToNextScreen()
    }
}
