/*
 * Turns the shared resolver selection state into a list of display groups and a flag for the
 * empty-state message. Both outputs are mapped from the same LiveData that the selection object
 * supplies. Group select and deselect calls go straight to that object, and the changed state
 * comes back through the same LiveData. Instances come from a factory built with the service
 * locator and are scoped to the given fragment.
 */
package com.callador.momentum.intervention.resolvers.selection.groups.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.resolvers.model.AlertableResolversSelection
import ch.callador.core.intervention.resolvers.model.SelectableResolver
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.intervention.resolvers.selection.groups.converter.toInterventionCreationGroupsDisplayModel
import com.callador.momentum.intervention.resolvers.selection.groups.display_model.AlertableResolversGroupDisplayModel
import com.callador.momentum.intervention.resolvers.selection.groups.view_model.factory.AlertableResolversGroupsViewModelFactory

class AlertableResolversGroupsViewModel(
    private val alertableResolversSelection: AlertableResolversSelection
) : ViewModel() {

    companion object {
        fun create(
            fragment: Fragment,
            serviceLocator: ServiceLocator
        ): AlertableResolversGroupsViewModel {
            val factory = AlertableResolversGroupsViewModelFactory(serviceLocator)
            // ViewModelProvider keyed on the fragment hands back the existing instance on later
            // calls, so a configuration change keeps the same selection state.
            return ViewModelProvider(fragment, factory).get(AlertableResolversGroupsViewModel::class.java)
        }
    }

    /**
     * This is the single source for both groups and emptyMessageVisibility, so the two always
     * reflect the same emission.
     */
    private val _resolvers: LiveData<StateData<List<SelectableResolver>>> =
        alertableResolversSelection.resolversStateLiveData()

    /**
     * Null data, for example before anything has loaded, maps to an empty list, so observers never
     * receive null.
     */
    val groups: LiveData<List<AlertableResolversGroupDisplayModel>> =
        Transformations.map(_resolvers) { stateData ->
            stateData.data?.toInterventionCreationGroupsDisplayModel() ?: emptyList()
        }

    /**
     * This holds a fixed resource name, not a resource id, and the view resolves it.
     */
    val emptyMessageResourceName: LiveData<String> =
        MutableLiveData("no_data_found")

    val emptyMessageVisibility: LiveData<Boolean> =
        Transformations.map(_resolvers) { stateData ->
            when (stateData.status) {
                // Only a SUCCESS with null or empty data shows the message; any other status hides
                // it, so a non-success state without data never shows "no data".
                StateData.StateDataStatus.SUCCESS -> stateData.data.isNullOrEmpty()
                else -> false
            }
        }

    fun selectGroup(groupId: Int) {
        alertableResolversSelection.selectGroup(groupId)
    }

    fun deselectGroup(groupId: Int) {
        alertableResolversSelection.deselectGroup(groupId)
    }

}
