package com.callador.momentum.engagement_management.timeslot.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeslot.recap.RecapGenerator
import com.callador.momentum.engagement_management.timeslot.view_model.TimeSlotViewModel

/**
 * The time slot edits the time frame whose editing flow is already started, so the structure is
 * taken as already created.
 */
class TimeSlotViewModelFactory(private val context: Context,
                               private val serviceLocator: ServiceLocator) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimeSlotViewModel(serviceLocator.getEngagementManagementTimeFrameAlreadyCreatedStructureUseCase(), RecapGenerator()) as T
    }
}
