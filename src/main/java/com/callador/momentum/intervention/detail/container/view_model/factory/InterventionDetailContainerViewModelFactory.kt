/*
 * Builds the view model for one intervention's detail container. It takes the intervention use
 * case for the stored context and id, and the in-app location service, from the service locator.
 */
package com.callador.momentum.intervention.detail.container.view_model.factory

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.detail.container.view_model.InterventionDetailContainerViewModel

class InterventionDetailContainerViewModelFactory(
    private val application: Application,
    private val context: Context,
    private val interventionId: Int,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read. Each call builds a new container view model and casts it to the
     * requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        InterventionDetailContainerViewModel(
            application,
            serviceLocator.getInterventionDetailUseCase(context, interventionId),
            serviceLocator.getInAppLocationService()
        ) as T
}
