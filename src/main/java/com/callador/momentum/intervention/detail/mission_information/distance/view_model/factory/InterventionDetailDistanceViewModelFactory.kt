/*
 * Builds the distance view model for one intervention from the service locator, taking the use
 * cases and location service from it and reading from a boolean resource whether route lookups are
 * used.
 */
package com.callador.momentum.intervention.detail.mission_information.distance.view_model.factory

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.R
import com.callador.momentum.intervention.detail.mission_information.distance.view_model.InterventionDetailDistanceViewModel

class InterventionDetailDistanceViewModelFactory(private val application: Application,
                                                 private val context: Context,
                                                 private val interventionId: Int,
                                                 private val serviceLocator: ServiceLocator)
    : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The detail use case is requested for this interventionId, and the one context serves
        // both use cases and the resource lookup.
        return InterventionDetailDistanceViewModel(
            application,
            serviceLocator.getInterventionDetailUseCase(context, interventionId),
            serviceLocator.getInAppLocationService(),
            serviceLocator.getInterventionRouteUseCase(context),
            useGoogleDirections = context.resources.getBoolean(R.bool.use_google_api_for_user_distance)
        ) as T
    }
}
