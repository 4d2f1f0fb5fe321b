package com.callador.momentum.intervention.user_status.change_status.transports.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.user_status.change_status.transports.view_model.TransportsViewModel

/**
 * context should be the application context: the view model keeps the drawables made with it.
 */
class TransportsViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TransportsViewModel(serviceLocator.getTransportsFetchUseCase(), context) as T
}
