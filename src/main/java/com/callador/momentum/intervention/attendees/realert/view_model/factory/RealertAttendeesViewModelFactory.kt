/*
 * Builds RealertAttendeesViewModel for ViewModelProvider, whatever modelClass is requested. It
 * uses the realert use case for this context and intervention, plus the NetworkUtils object.
 */
package com.callador.momentum.intervention.attendees.realert.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.realert.view_model.RealertAttendeesViewModel
import com.callador.momentum.legacy.utils.network.NetworkUtils

class RealertAttendeesViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator,
    private val interventionId: Int
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so callers must request only RealertAttendeesViewModel through this
     * factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RealertAttendeesViewModel(
        serviceLocator.getRealertAttendeesUseCase(context, interventionId),
        NetworkUtils
    ) as T
}
