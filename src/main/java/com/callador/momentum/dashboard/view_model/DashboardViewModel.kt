/*
 * Exposes the enabled widget types from the use case, wrapped with distinctUntilChanged so that an
 * emission equal to the previous list is not re-delivered and does not trigger a redraw. create
 * obtains the instance through a ViewModelProvider scoped to the activity, so fragments of the
 * same activity share it.
 */
package com.callador.momentum.dashboard.view_model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.callador.core.dashboard.model.DashboardWidgetType
import ch.callador.core.dashboard.use_case.EnabledWidgetsUseCase
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.dashboard.view_model.factory.DashboardViewModelFactory

class DashboardViewModel(enabledWidgetsUseCase: EnabledWidgetsUseCase) : ViewModel() {

    //region PROPERTIES
    val widgets: LiveData<List<DashboardWidgetType>> =
        Transformations.distinctUntilChanged(enabledWidgetsUseCase.widgets)
    //endregion

    companion object {
        // The first call in an activity builds the instance with the factory; later calls return
        // that same instance.
        fun create(
            activity: FragmentActivity,
            serviceLocator: ServiceLocator
        ): DashboardViewModel {
            return ViewModelProvider(
                activity,
                DashboardViewModelFactory(
                    activity,
                    serviceLocator
                )
            ).get(DashboardViewModel::class.java)
        }
    }
}
