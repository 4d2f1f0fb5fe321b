/*
 * Builds an AttendeesContainerViewModel for one intervention by pulling its four use cases from
 * the service locator. Three of them are requested with the context and intervention id held by
 * the factory, and the pin selection use case is requested without arguments.
 */
package com.callador.momentum.intervention.attendees.container_view.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.container_view.view_model.AttendeesContainerViewModel

class AttendeesContainerViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val interventionId: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so every call builds a new AttendeesContainerViewModel and casts
     * it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AttendeesContainerViewModel(
        attendeesUseCase = serviceLocator.getAttendeesUseCase(context, interventionId),
        attendeesSelectionUseCase = serviceLocator.getAttendeesSelectionUseCase(context, interventionId),
        interventionPinSelectionUseCase = serviceLocator.getInterventionPinSelectionUseCase(),
        filtersUseCase = serviceLocator.getAttendeesFiltersUseCase(context, interventionId)
    ) as T
}
