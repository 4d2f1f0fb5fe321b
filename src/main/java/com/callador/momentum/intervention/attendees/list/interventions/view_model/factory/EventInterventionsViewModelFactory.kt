/*
 * Builds an EventInterventionsViewModel for one intervention, taking its attendees-interventions
 * use case from the service locator.
 */
package com.callador.momentum.intervention.attendees.list.interventions.view_model.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.intervention.attendees.list.interventions.view_model.EventInterventionsViewModel

class EventInterventionsViewModelFactory(
  private val application: Application,
  private val serviceLocator: ServiceLocator, private val interventionId: Int
) :
  ViewModelProvider.Factory {

  /**
   * modelClass is ignored and the result is cast unchecked, so every request through this factory
   * yields an EventInterventionsViewModel.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return EventInterventionsViewModel(application,
      serviceLocator.getAttendeesInterventionsUseCase(application, interventionId)) as T
  }

}
