/*
 * Builds the profile view model with a repository that the service locator provides for the stored
 * context.
 */
package com.callador.momentum.user.profile.view_model.factory

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.user.profile.view_model.UserProfileViewModel

class UserProfileViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and a UserProfileViewModel is always built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call looks up the repository again and makes a new view model. ViewModelProvider
        // keeps the view model per owner, so this normally runs once per owner.
        return UserProfileViewModel(serviceLocator.getUserProfileRepository(context)) as T
    }
}
