/*
 * Builds the list view model from the service locator's interventions use case, filters use case
 * and in-app location service, plus one build-time flag read from resources.
 */
package com.callador.momentum.intervention.list.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.R
import com.callador.momentum.intervention.list.view_model.InterventionsViewModel

/**
 * Ignores modelClass and always builds an InterventionsViewModel, so the unchecked cast only holds
 * when that class is the one requested.
 */
class InterventionsViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * The distance column is shown only when the build enables it (R.bool.show_intervention_distance).
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        InterventionsViewModel(
            serviceLocator.getInterventionsUseCase(context),
            serviceLocator.getInterventionsFiltersUseCase(context),
            serviceLocator.getInAppLocationService(),
            context.resources.getBoolean(R.bool.show_intervention_distance)
        ) as T
}
