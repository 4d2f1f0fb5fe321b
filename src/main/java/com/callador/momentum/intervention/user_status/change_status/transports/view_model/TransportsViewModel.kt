/*
 * Holds the transports ready for display: the fetch use case's transports are turned into display
 * models once, when the view model is built. create gives a fragment its instance through a
 * ViewModelProvider and the production service locator.
 */
package com.callador.momentum.intervention.user_status.change_status.transports.view_model

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.intervention.transports.use_case.TransportsFetchUseCase

import com.callador.momentum.intervention.user_status.change_status.transports.converter.toDisplayModel
import com.callador.momentum.intervention.user_status.change_status.transports.display_model.TransportDisplayModel
import com.callador.momentum.intervention.user_status.change_status.transports.view_model.factory.TransportsViewModelFactory
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * The transports the user can choose from, with their names and icons.
 */
class TransportsViewModel(
    transportsFetchUseCase: TransportsFetchUseCase,
    context: Context
) : ViewModel() {

    /**
     * Computed once in the constructor and not refreshed while the view model lives.
     */
    val transports: List<TransportDisplayModel> = transportsFetchUseCase.getTransports().toDisplayModel(context)

    companion object {
        fun create(fragment: Fragment): TransportsViewModel {
            val factory = TransportsViewModelFactory(fragment.requireContext().applicationContext, ServiceLocatorProduction)
            // The provider keeps the instance for the fragment's lifetime, so the factory runs
            // only when no instance exists yet.
            return ViewModelProvider(fragment, factory).get(TransportsViewModel::class.java)
        }
    }
}
