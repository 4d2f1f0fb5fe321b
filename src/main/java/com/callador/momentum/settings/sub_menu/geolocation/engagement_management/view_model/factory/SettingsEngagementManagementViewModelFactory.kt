/*
 * Builds the settings engagement management view model, taking its user profile and authentication
 * repositories and two geolocation use cases from the service locator, each resolved with the
 * stored context.
 */
package com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.settings.sub_menu.geolocation.engagement_management.view_model.SettingsEngagementManagementViewModel

class SettingsEngagementManagementViewModelFactory(
  private val context: Context,
  private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

  /**
   * The cast is unchecked because modelClass is never consulted: every request gets the same view
   * model type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return SettingsEngagementManagementViewModel(
      serviceLocator.getUserProfileRepository(context),
      serviceLocator.getIsAuthenticatedRepository(context),
      serviceLocator.getConfigurationContinuousGeolocationEnabledUseCase(context),
      serviceLocator.getBackgroundLocationLastSentPositionObserveUseCase(context),
    ) as T
  }
}
