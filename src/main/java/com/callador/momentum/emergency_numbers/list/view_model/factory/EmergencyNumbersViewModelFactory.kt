/*
 * Builds EmergencyNumbersViewModel for a ViewModelProvider. It hands the view model the emergency
 * numbers use case that the service locator returns for context.
 */
package com.callador.momentum.emergency_numbers.list.view_model.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.emergency_numbers.list.view_model.EmergencyNumbersViewModel

class EmergencyNumbersViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the unchecked cast holds only when EmergencyNumbersViewModel is
     * the class asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EmergencyNumbersViewModel(serviceLocator.getEmergencyNumbersUseCase(context)) as T
}
