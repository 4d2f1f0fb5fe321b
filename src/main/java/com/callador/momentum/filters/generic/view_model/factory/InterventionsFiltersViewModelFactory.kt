/*
 * Builds a FiltersViewModel backed by the interventions filters use case from the service locator.
 */
package com.callador.momentum.filters.generic.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.filters.generic.view_model.FiltersViewModel

/**
 * Takes no intervention id: the use case is built from the context alone.
 */
class InterventionsFiltersViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast returns a FiltersViewModel whatever modelClass is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FiltersViewModel(context, serviceLocator.getInterventionsFiltersUseCase(context)) as T
}
