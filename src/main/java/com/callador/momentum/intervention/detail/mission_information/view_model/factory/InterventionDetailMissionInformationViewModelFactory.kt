/*
 * Builds the mission information view model for one intervention. It takes both intervention use
 * cases and the in-app location service from the service locator, and reads the
 * show_dae_in_intervention and show_intervention_distance boolean resources.
 */
package com.callador.momentum.intervention.detail.mission_information.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.R
import com.callador.momentum.intervention.detail.mission_information.view_model.InterventionDetailMissionInformationViewModel

class InterventionDetailMissionInformationViewModelFactory(
    private val context: Context,
    private val interventionId: Int,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, and this always returns the mission information view model whatever
     * modelClass asks for. Use this factory only for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        InterventionDetailMissionInformationViewModel(
            serviceLocator.getInterventionDetailUseCase(context, interventionId),
            serviceLocator.getInterventionDetailStorageUseCase(context),
            serviceLocator.getInAppLocationService(),
            context.resources.getBoolean(R.bool.show_dae_in_intervention),
            context.resources.getBoolean(R.bool.show_intervention_distance)
        ) as T
}
