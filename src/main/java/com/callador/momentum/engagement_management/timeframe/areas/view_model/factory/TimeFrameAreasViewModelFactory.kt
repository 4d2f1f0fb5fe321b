/*
 * Supplies a ViewModelProvider factory that builds a TimeFrameAreasViewModel for a given parent
 * group and an optional parent area. The service locator provides the areas use case, which is
 * resolved with the stored context each time the factory creates a view model.
 */
package com.callador.momentum.engagement_management.timeframe.areas.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.groups.model.Group
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeframe.areas.view_model.TimeFrameAreasViewModel

class TimeFrameAreasViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val parentGroup: Group,
    private val parentArea: Area? = null
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked because T is erased at runtime; modelClass is never consulted, so
     * the result is always a TimeFrameAreasViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimeFrameAreasViewModel(
            serviceLocator.getTimeFrameGroupAreasUseCase(context),
            parentGroup,
            parentArea
        ) as T
    }
}
