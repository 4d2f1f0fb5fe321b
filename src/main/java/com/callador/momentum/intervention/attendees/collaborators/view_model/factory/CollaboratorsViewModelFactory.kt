/*
 * Builds CollaboratorsViewModel for a ViewModelProvider, taking its attendees use case from the
 * service locator for the given context and intervention id.
 */
package com.callador.momentum.intervention.attendees.collaborators.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.collaborators.view_model.CollaboratorsViewModel

class CollaboratorsViewModelFactory constructor(
    private val context: Context,private val serviceLocator: ServiceLocator, private val interventionId: Int
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is ignored: every request gets a CollaboratorsViewModel, cast to T without a
     * check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CollaboratorsViewModel(serviceLocator.getAttendeesUseCase(context,interventionId)) as T
    }

}
