/*
 * Builds the main toolbar view model from the service locator's authorization and user profile
 * repositories, each made with the given context.
 */
package com.callador.momentum.legacy.activity.main.toolbar.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.legacy.activity.main.toolbar.view_model.MainToolbarViewModel
import java.lang.ref.WeakReference

class MainToolbarViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the view model gets the context through a weak reference. modelClass is ignored and
        // the result is cast unchecked.
        @Suppress("UNCHECKED_CAST")
        return MainToolbarViewModel(
            WeakReference(context),
            serviceLocator.getAuthorizationRepository(context),
            serviceLocator.getUserProfileRepository(context)
        ) as T
    }
}
