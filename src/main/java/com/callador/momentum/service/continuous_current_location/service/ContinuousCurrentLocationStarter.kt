package com.callador.momentum.service.continuous_current_location.service

import android.content.Context
import ch.callador.core.background_location.service.ContinuousCurrentLocationStart
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * Starts the continuous current location when it applies: the user is logged in, the customer
 * offers it and the user's profile has it enabled and active. Otherwise it is stopped.
 */
object ContinuousCurrentLocationStarter : ContinuousCurrentLocationStart {

    override fun start(context: Context) {
        val status = ServiceLocatorProduction.getUserContinuousGeolocationStatusUseCase(context)
        val applies = ServiceLocatorProduction.getIsAuthenticatedRepository(context).isAuthenticated() &&
                ServiceLocatorProduction.getConfigurationContinuousGeolocationEnabledUseCase(context).isEnabled() &&
                status.isEnabled() && status.isActive()
        if (applies) {
            ContinuousCurrentLocationRefresher.refresh(context)
        } else {
            ContinuousCurrentLocationStopper.stop(context)
        }
    }
}
