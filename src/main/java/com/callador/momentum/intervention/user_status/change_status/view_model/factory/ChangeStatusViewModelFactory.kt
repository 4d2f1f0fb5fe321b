/*
 * Builds ChangeStatusViewModel for ViewModelProvider. It takes the intervention detail use case
 * for the given intervention id and the in-app location service from the ServiceLocator.
 */
package com.callador.momentum.intervention.user_status.change_status.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.user_status.change_status.view_model.ChangeStatusViewModel

class ChangeStatusViewModelFactory(
    private val context: Context,
    private val interventionId: Int,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * Always returns a ChangeStatusViewModel whatever modelClass is requested. The annotation
     * silences the unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangeStatusViewModel(
            interventionDetailUseCase = serviceLocator.getInterventionDetailUseCase(context, interventionId),
            gpsService = serviceLocator.getInAppLocationService()
        ) as T
    }
}
