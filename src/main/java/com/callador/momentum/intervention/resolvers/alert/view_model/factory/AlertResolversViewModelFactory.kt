/*
 * Assembles the alert view model for one intervention from the service locator's use cases and a
 * freshly created resolvers selection.
 */
package com.callador.momentum.intervention.resolvers.alert.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.resolvers.alert.view_model.AlertResolversViewModel

/**
 * Starts a new selection of resolvers; the groups and resolvers screens then work on it.
 */
class AlertResolversViewModelFactory(
    private val context: Context,
    private val interventionId: Int,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * The selection is created inside create, so a new one exists only when ViewModelProvider
     * builds a new view model. A retained instance keeps its selection. modelClass is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AlertResolversViewModel(
            interventionId,
            serviceLocator.createInstanceOfAlertableResolversSelection(context),
            serviceLocator.getAlertableResolversUseCase(context),
            serviceLocator.getAlertResolversUseCase(context, interventionId)
        ) as T
}
