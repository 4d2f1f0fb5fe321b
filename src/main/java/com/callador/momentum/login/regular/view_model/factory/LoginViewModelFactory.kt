/*
 * Builds LoginViewModel instances by fetching the authentication use case and authorization
 * repository for the given context from the service locator.
 */
package com.callador.momentum.login.regular.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.login.regular.view_model.LoginViewModel

class LoginViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a LoginViewModel is built for any requested class and then
        // cast to T.
        return LoginViewModel(
            authenticationUseCase = serviceLocator.getAuthenticationUseCase(context),
            authorizationRepository = serviceLocator.getAuthorizationRepository(context)
        ) as T
    }
}
