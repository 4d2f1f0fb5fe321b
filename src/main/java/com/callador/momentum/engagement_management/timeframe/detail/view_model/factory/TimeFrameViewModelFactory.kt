/*
 * Builds a TimeFrameViewModel from five use cases fetched from the ServiceLocator. The save use
 * case is picked by timeFrameId: a create use case when there is no id, an edit use case bound to
 * the id otherwise. The optional timeFrame goes only to the structure use case, and the context
 * goes to the other four.
 */
package com.callador.momentum.engagement_management.timeframe.detail.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.use_case.saving.EngagementManagementTimeFrameSaveUseCase
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.engagement_management.timeframe.detail.view_model.TimeFrameViewModel

class TimeFrameViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val timeFrameId: String? = null,
    private val timeFrame: TimeFrameForEditing? = null
) : ViewModelProvider.Factory {

    /**
     * Returns a TimeFrameViewModel cast to T whatever modelClass asks for, building fresh use
     * cases on each call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // timeFrame is passed through unchanged, null included, when the factory was built without
        // one.
        val timeFrameStructureUseCase = serviceLocator.getEngagementManagementTimeFrameStructureUseCase(timeFrame)
        val timeFrameSaveUseCase = getEngagementManagementTimeFrameSaveUseCase()
        val timeFrameDeleteUseCase = serviceLocator.getEngagementManagementTimeFrameDeleteUseCase(context)
        val getTimeFrameGroupsUseCase = serviceLocator.getTimeFrameGroupsUseCase(context)
        val getTimeFrameGroupAreasUseCase = serviceLocator.getTimeFrameGroupAreasUseCase(context)
        // Argument order must match the TimeFrameViewModel constructor: structure, save, delete,
        // groups, group areas.
        return TimeFrameViewModel(timeFrameStructureUseCase, timeFrameSaveUseCase, timeFrameDeleteUseCase, getTimeFrameGroupsUseCase, getTimeFrameGroupAreasUseCase) as T
    }

    // A missing or blank id means a new time frame is being created
    private fun getEngagementManagementTimeFrameSaveUseCase(): EngagementManagementTimeFrameSaveUseCase {
        return if(timeFrameId.isNullOrBlank()) {
            serviceLocator.getEngagementManagementTimeFrameCreateUseCase(context)
        } else {
            // Here timeFrameId is known to be non-null, because the isNullOrBlank contract
            // smart-casts it once the check is false; for example, "abc" takes this branch while "
            // " takes the create branch.
            serviceLocator.getEngagementManagementTimeFrameEditUseCase(context, timeFrameId)
        }
    }

}
