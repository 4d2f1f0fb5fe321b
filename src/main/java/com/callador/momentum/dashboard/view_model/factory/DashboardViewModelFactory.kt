/*
 * Lets ViewModelProvider build DashboardViewModel with the enabled-widgets use case that the
 * service locator makes from the held Context.
 */
package com.callador.momentum.dashboard.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.dashboard.view_model.DashboardViewModel

class DashboardViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and a DashboardViewModel is always built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If T was not DashboardViewModel or one of its supertypes, the unchecked cast fails only
        // at the caller.
        return DashboardViewModel(serviceLocator.getEnabledWidgetsUseCase(context)) as T
    }
}
