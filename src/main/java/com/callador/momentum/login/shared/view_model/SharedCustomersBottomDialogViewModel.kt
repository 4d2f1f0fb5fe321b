/*
 * Connects the shared-customer picker to SharedCustomerHostSelectionUseCase: it turns the use
 * case's available hosts into display models for the list and hands the chosen model's host back
 * to selectHost. Instances come from create, which builds a factory from the fragment's context
 * and the service locator and asks a ViewModelProvider scoped to that fragment, so repeated calls
 * for the same fragment return the same instance.
 */
package com.callador.momentum.login.shared.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.shared.converters.toSharedCustomersDisplayModel
import ch.callador.core.shared.display_model.SharedCustomerDisplayModel
import ch.callador.core.user.authentication.shared.SharedCustomerHostSelectionUseCase

import com.callador.momentum.login.shared.view_model.factory.SharedCustomersBottomDialogViewModelFactory

class SharedCustomersBottomDialogViewModel(
    private val sharedCustomerHostSelectionUseCase: SharedCustomerHostSelectionUseCase
) : ViewModel() {

    /**
     * Converts the hosts anew on each call; nothing is cached here.
     */
    fun getCustomers(): List<SharedCustomerDisplayModel> {
        return this.sharedCustomerHostSelectionUseCase.availableHosts.toSharedCustomersDisplayModel()
    }

    fun selectCustomer(customer: SharedCustomerDisplayModel) {
        this.sharedCustomerHostSelectionUseCase.selectHost(customer.host)
    }

    companion object {
        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator
        ): SharedCustomersBottomDialogViewModel {
            // requireContext throws if the fragment is not attached, so create must be called
            // after attachment.
            val context = fragment.requireContext()

            val factory = SharedCustomersBottomDialogViewModelFactory(
                context,
                serviceLocator
            )

            // The factory is used only when the fragment's ViewModelStore holds no instance yet.
            return ViewModelProvider(
                fragment,
                factory
            ).get(SharedCustomersBottomDialogViewModel::class.java)
        }
    }
}
