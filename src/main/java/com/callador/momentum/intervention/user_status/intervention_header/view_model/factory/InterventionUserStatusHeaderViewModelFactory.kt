/*
 * Builds the intervention user status header view model for the ViewModelProvider from the service
 * locator. It passes the application, a header use case for the given intervention id, and the
 * user profile repository; the use case and the repository are both made with the given context.
 */
package com.callador.momentum.intervention.user_status.intervention_header.view_model.factory

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.user_status.intervention_header.view_model.InterventionUserStatusHeaderViewModel

class InterventionUserStatusHeaderViewModelFactory(
    private val application: Application,
    private val context: Context,
    private val interventionId: Int,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: the result is always this header view model, cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        InterventionUserStatusHeaderViewModel(
            application,
            serviceLocator.getInterventionUserStatusHeaderUseCase(context, interventionId),
            serviceLocator.getUserProfileRepository(context)
        ) as T
}
