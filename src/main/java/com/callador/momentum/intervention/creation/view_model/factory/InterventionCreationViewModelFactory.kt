/*
 * Builds InterventionCreationViewModel for ViewModelProvider, whatever modelClass is requested. It
 * passes the given id and status plus the creation use case from the service locator.
 */
package com.callador.momentum.intervention.creation.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.creation.view_model.InterventionCreationViewModel

class InterventionCreationViewModelFactory(
    private val context: Context,
    private val interventionId: Int,
    private val missionCreationStatus: AttendeesStatus,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * The use case is fetched for this context and intervention id each time create runs, which
     * ViewModelProvider does only when no instance exists yet.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        InterventionCreationViewModel(
            interventionId,
            missionCreationStatus,
            serviceLocator.getCreateInterventionUseCase(context, interventionId)
        ) as T
}
