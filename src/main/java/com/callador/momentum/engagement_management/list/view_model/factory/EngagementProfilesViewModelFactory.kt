/*
 * Hands the view model provider an EngagementProfilesViewModel over the use case the service
 * locator builds for the stored context.
 */
package com.callador.momentum.engagement_management.list.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.list.view_model.EngagementProfilesViewModel

class EngagementProfilesViewModelFactory(private val context: Context,
                                         private val serviceLocator: ServiceLocator) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is asked for, it builds an EngagementProfilesViewModel, so the cast
        // holds only when that class is requested.
        return EngagementProfilesViewModel(serviceLocator.getEngagementProfileUseCase(context)) as T
    }
}
