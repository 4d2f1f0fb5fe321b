/*
 * Holds the login form's email and password, prefilled from stored credentials, and runs
 * authentication on the IO dispatcher. authenticate sets loading, calls the use case, posts the
 * result as a one-shot Event and clears loading. The password is then cleared unless the result
 * asks for a customer to be selected, so onCustomerSelected can authenticate again with the same
 * credentials. doAutoLoginIfLogged starts this only when an authorization is already stored.
 */
package com.callador.momentum.login.regular.view_model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.event.Event
import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.user.authentication.events.AuthenticationEvent
import ch.callador.core.user.authentication.use_case.AuthenticationUseCase
import ch.callador.core.user.authorization.repository.AuthorizationRepository

import com.callador.momentum.login.regular.view_model.factory.LoginViewModelFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authenticationUseCase: AuthenticationUseCase,
    private val authorizationRepository: AuthorizationRepository
) : ViewModel() {

    companion object {

        fun create(activity: FragmentActivity, serviceLocator: ServiceLocator): LoginViewModel {
            val factory = LoginViewModelFactory(activity, serviceLocator)
            // Scoped to the activity, so every caller using the same activity gets one shared
            // instance.
            return ViewModelProvider(activity, factory)[LoginViewModel::class.java]
        }


        fun create(fragment: Fragment, serviceLocator: ServiceLocator): LoginViewModel {
            val factory = LoginViewModelFactory(fragment.requireContext(), serviceLocator)
            // Scoped to the fragment, so this instance is separate from the activity-scoped one.
            return ViewModelProvider(fragment, factory)[LoginViewModel::class.java]
        }
    }


    val email = MutableLiveData("")
    val password = MutableLiveData("")

    init {
        // A null from the repository becomes an empty string, so the values stay non-null for the
        // !! in authenticate.
        email.value = authorizationRepository.getEmail() ?: ""
        password.value = authorizationRepository.getPassword() ?: ""
    }

    private val _event = MutableLiveData<Event<AuthenticationEvent>>()
    fun event(): LiveData<Event<AuthenticationEvent>> = _event

    private val _isLoading = MutableLiveData(false)
    fun isLoading(): LiveData<Boolean> = _isLoading

    fun doAutoLoginIfLogged() {
        if (authorizationRepository.isAuthorizationStored()) {
            CoroutineScope(Dispatchers.IO).launch {
                authenticate()
            }
        }
    }

    fun authenticate() {
        // Loading is raised before the coroutine starts, so observers see it even while the use
        // case is still pending.
        startIsLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val authenticateVerifyResult = authenticationUseCase.authenticate(email.value!!, password.value!!)
            // postValue is used because this runs on an IO thread, not the main thread.
            _event.postValue(Event(authenticateVerifyResult))
            stopIsLoading()

            // The password is kept while a customer still has to be selected
            if (authenticateVerifyResult != AuthenticationEvent.SELECT_CUSTOMER) {
                clearPassword()
            }
        }
    }

    fun onCustomerSelected() {
        authenticate()
    }

    fun isLoggedIn(): Boolean = authorizationRepository.isAuthorizationStored()

    /**
     * Posted rather than set, since it is called from the IO coroutine in authenticate.
     */
    private fun clearPassword() = password.postValue("")

    private fun startIsLoading() = _isLoading.postValue(true)

    private fun stopIsLoading() = _isLoading.postValue(false)
}
