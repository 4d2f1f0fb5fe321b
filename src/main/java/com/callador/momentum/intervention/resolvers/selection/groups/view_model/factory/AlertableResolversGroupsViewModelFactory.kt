/*
 * Provides the groups screen's view model, built on the resolvers selection the service locator
 * already holds rather than on a new one.
 */
package com.callador.momentum.intervention.resolvers.selection.groups.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.resolvers.selection.groups.view_model.AlertableResolversGroupsViewModel

/**
 * Works on the selection the alert screen created (see AlertResolversViewModelFactory).
 */
class AlertableResolversGroupsViewModelFactory(
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass; the unchecked cast holds only when AlertableResolversGroupsViewModel is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AlertableResolversGroupsViewModel(serviceLocator.getAlreadyCreatedInstanceOfAlertableResolversSelection()) as T
}
