/*
 * Builds the AttendeesViewModel for a ViewModelProvider by pulling eight use cases from the
 * service locator. Most are tied to interventionId, the intervention attendees use case takes
 * interventionIdToFilter instead, and the pin selection use case gets neither context nor id.
 */
package com.callador.momentum.intervention.attendees.list.attendees.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.list.attendees.view_model.AttendeesViewModel

class AttendeesViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val interventionId: Int,
    private val interventionIdToFilter: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted. The result is always an AttendeesViewModel cast to T, which
        // is why the unchecked-cast warning is suppressed.
        return AttendeesViewModel(
            serviceLocator.getAttendeesUseCase(context, interventionId),
            serviceLocator.getInterventionAttendeesUseCase(context, interventionIdToFilter),
            serviceLocator.getCheckedAttendeesUseCase(context, interventionId),
            serviceLocator.getAttendeesSelectionUseCase(context, interventionId),
            serviceLocator.getInterventionPinSelectionUseCase(),
            serviceLocator.getAttendeesCheckUseCase(context, interventionId),
            serviceLocator.getCheckedAttendeesActionsUseCase(context, interventionId),
            serviceLocator.getAttendeesChangeStatusUseCase(context, interventionId)
        ) as T
    }
}
