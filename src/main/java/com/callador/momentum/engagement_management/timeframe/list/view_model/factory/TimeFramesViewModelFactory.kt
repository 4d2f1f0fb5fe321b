/*
 * Builds the time-frames list view model by fetching one time-frame repository from the service
 * locator and sharing it between the list use case and the can-create use case. The delete use
 * case is built from the context alone.
 */
package com.callador.momentum.engagement_management.timeframe.list.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeframe.list.view_model.TimeFramesViewModel

class TimeFramesViewModelFactory(private val context:Context,
                                 private val serviceLocator: ServiceLocator) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new repository is fetched on each create call, so the two use cases that receive it
        // work on the same instance.
        val timeFrameRepository=serviceLocator.getEngagementManagementTimeFrameRepository(context)
        // modelClass is not consulted, and the TimeFramesViewModel is cast to whatever T the
        // provider asked for.
        return TimeFramesViewModel(context,serviceLocator.getEngagementManagementTimeFramesUseCase(timeFrameRepository),
            serviceLocator.getEngagementManagementCanCreateTimeFramesUseCase(timeFrameRepository),
            serviceLocator.getEngagementManagementTimeFrameDeleteUseCase(context)) as T
    }

}
