/*
 * Builds a UserDistanceViewModel whose route use case comes from the service locator, with the
 * stored context passed to that lookup. The factory keeps the context and locator, so each create
 * call does a fresh lookup.
 */
package ch.callador.core.intervention.routes.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.intervention.routes.UserDistanceViewModel
import ch.callador.core.service_locator.ServiceLocator

class UserDistanceViewModelFactory(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: a UserDistanceViewModel is always built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UserDistanceViewModel(serviceLocator.getInterventionRouteUseCase(context)) as T
}
