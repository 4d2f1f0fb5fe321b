/*
 * Builds a GroupsViewModel for the given engagement profile uuid, with the groups use case and the
 * areas-in-groups setting taken from the service locator.
 */
package com.callador.momentum.engagement_management.groups.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.groups.view_model.GroupsViewModel

class GroupsViewModelFactory(private val context: Context,
                             private val serviceLocator: ServiceLocator,
                             private val engagementProfileUuid: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The setting is read once here and stays fixed for the view model's life. modelClass is
        // not read, so the cast holds only for GroupsViewModel.
        return GroupsViewModel(
            serviceLocator.getGroupsUseCase(context, engagementProfileUuid),
            serviceLocator.getEngagementManagementAreasInGroupsUseCase(context).isAreasInGroupsEnabled()
        ) as T
    }
}
