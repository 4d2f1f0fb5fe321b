/*
 * Builds a FiltersViewModel for the attendee filters of one intervention, using the service
 * locator's use case.
 */
package com.callador.momentum.filters.generic.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.filters.generic.view_model.FiltersViewModel

/**
 * interventionId is passed, with the context, to getAttendeesFiltersUseCase.
 */
class AttendeesFiltersViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val interventionId: Int
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast returns a FiltersViewModel whatever modelClass is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FiltersViewModel(context, serviceLocator.getAttendeesFiltersUseCase(context, interventionId)) as T
}
