/*
 * Builds TimeFrameGroupsViewModel from the service locator's groups use case and the
 * not-selectable message, both resolved with the given context.
 */
package com.callador.momentum.engagement_management.timeframe.groups.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.R
import com.callador.momentum.engagement_management.timeframe.groups.view_model.TimeFrameGroupsViewModel

class TimeFrameGroupsViewModelFactory(private val context: Context,
                                      private val serviceLocator: ServiceLocator) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The message string is read once here, so the view model keeps that text for its whole
        // life.
        return TimeFrameGroupsViewModel(
            serviceLocator.getTimeFrameGroupsUseCase(context),
            context.getString(R.string.group_not_selectable)
        ) as T
    }
}
