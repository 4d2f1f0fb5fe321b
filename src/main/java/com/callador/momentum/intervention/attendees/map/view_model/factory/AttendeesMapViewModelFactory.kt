/*
 * Builds AttendeesMapViewModel for ViewModelProvider from use cases taken from the service
 * locator, whatever modelClass is requested.
 */
package com.callador.momentum.intervention.attendees.map.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.map.view_model.AttendeesMapViewModel

class AttendeesMapViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val interventionId: Int
) : ViewModelProvider.Factory {

    /**
     * The attendee and selection use cases are scoped by context and interventionId; the pin
     * selection use case takes no arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AttendeesMapViewModel(
        serviceLocator.getAttendeesUseCase(context, interventionId),
        serviceLocator.getAttendeesSelectionUseCase(context, interventionId),
        serviceLocator.getInterventionPinSelectionUseCase()
    ) as T
}
