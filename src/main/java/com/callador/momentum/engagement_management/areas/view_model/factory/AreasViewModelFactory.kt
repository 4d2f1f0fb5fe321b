/*
 * Builds an AreasViewModel whose use case depends on the view type: areas of an engagement
 * profile, or the areas inside a parent group. The ServiceLocator supplies the use case, and the
 * parent area and group pass straight into the view model.
 */
package com.callador.momentum.engagement_management.areas.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.areas.enums.AreasViewType
import com.callador.momentum.engagement_management.areas.view_model.AreasViewModel

/**
 * ViewModel factory to create AreasViewModel parsing properly the [areasViewType] param
 */
class AreasViewModelFactory(private val context: Context,
                            private val serviceLocator: ServiceLocator,
                            private val areasViewType: AreasViewType,
                            private val engagementProfileUuid: String? = null,
                            private val parentArea: Area? = null,
                            private val parentGroup: Group? = null): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val areasUseCase = when(areasViewType) {
            // Both branches require engagementProfileUuid; if it is null, the !! throws a
            // NullPointerException.
            AreasViewType.AREAS -> serviceLocator.getAreasUseCase(context, engagementProfileUuid!!)
            // This branch also requires parentGroup, whose id selects the group.
            AreasViewType.AREAS_IN_GROUPS -> serviceLocator.getGroupAreasUseCase(context, engagementProfileUuid!!, parentGroup!!.id)
        }
        // The result is always an AreasViewModel cast to T, because modelClass is not consulted.
        return AreasViewModel(areasUseCase, parentArea, parentGroup) as T
    }
}
