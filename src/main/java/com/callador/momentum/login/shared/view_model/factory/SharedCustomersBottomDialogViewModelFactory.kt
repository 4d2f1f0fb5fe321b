/*
 * Builds SharedCustomersBottomDialogViewModel for a ViewModelProvider, fetching the host selection
 * use case from the service locator with the stored context on each create call.
 */
package com.callador.momentum.login.shared.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.login.shared.view_model.SharedCustomersBottomDialogViewModel

class SharedCustomersBottomDialogViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val sharedCustomerHostSelectionUseCase = this.serviceLocator.getSharedCustomerHostSelectionUseCase(this.context)

        val viewModel = SharedCustomersBottomDialogViewModel(sharedCustomerHostSelectionUseCase)

        // modelClass is not consulted, so this factory is meant only for
        // SharedCustomersBottomDialogViewModel; the unchecked cast defers any mismatch to the
        // caller.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
