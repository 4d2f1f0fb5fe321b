/*
 * Turns the state LiveData from AlertableResolversSelection into the values the resolver list
 * screen observes. One source of StateData feeds every derived value: the list comes from its
 * data, while loading, empty and error come from its status. Selection changes go to the selection
 * object by id, and this class keeps no selection state of its own. create obtains the instance
 * through a factory, scoped to the given fragment.
 */
package com.callador.momentum.intervention.resolvers.selection.list.view_model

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
import com.callador.momentum.intervention.resolvers.selection.list.converter.toInterventionCreationResolverDisplayModel
import com.callador.momentum.intervention.resolvers.selection.list.display_model.AlertableResolverDisplayModel
import com.callador.momentum.intervention.resolvers.selection.list.view_model.factory.AlertableResolversViewModelFactory

class AlertableResolversViewModel(
    private val groupId: Int,
    private val alertableResolversSelection: AlertableResolversSelection
) : ViewModel() {

    /**
     * Single source for every mapped LiveData below. Each Transformations.map only runs while
     * something observes it.
     */
    private val _resolvers = alertableResolversSelection.resolversStateLiveData()

    val resolvers: LiveData<List<AlertableResolverDisplayModel>> = Transformations.map(_resolvers) {
        sortedAndFilteredResolvers(it)
    }

    val isLoading: LiveData<Boolean> = Transformations.map(_resolvers) {
        it.status == StateData.StateDataStatus.LOADING
    }

    /**
     * Checks the filtered data, so this is also true when resolvers load but none match groupId.
     */
    val emptyMessageVisibility: LiveData<Boolean> = Transformations.map(_resolvers) {
        // Checks the filtered data, so this is also true when resolvers load but none match groupId.
        it.status == StateData.StateDataStatus.SUCCESS && sortedAndFilteredResolvers(it).isEmpty()
    }

    val errorMessageVisibility: LiveData<Boolean> = Transformations.map(_resolvers) {
        it.status == StateData.StateDataStatus.ERROR
    }

    /**
     * Constant values, exposed as LiveData but never changed in this class.
     */
    val emptyMessageResourceName: LiveData<String> = MutableLiveData("no_data_found")

    val errorMessageResourceName: LiveData<String> = MutableLiveData("generic_error")


    /**
     * Sorts by first name, breaking ties by last name, then keeps only resolvers whose area groups
     * include groupId. For example, Anna Z, Anna B and Ben A, with only Anna Z in the group,
     * yields just Anna Z. Null data gives an empty list, so loading and error states show no rows.
     */
    private fun sortedAndFilteredResolvers(
        resolvers: StateData<List<SelectableResolver>>
    ): List<AlertableResolverDisplayModel> {
        return if (resolvers.getData() == null) {
            emptyList()
        } else {
            resolvers.getData()!!
                .sortedWith(compareBy(SelectableResolver::firstName, SelectableResolver::lastName))
                .filter { resolver ->
                    resolver.areaGroups.map { it.id }.contains(groupId)
                }
                .toInterventionCreationResolverDisplayModel()
        }
    }

    /**
     * Both calls pass the id through and return whatever the selection object returns. Nothing
     * local changes here.
     */
    fun selectResolver(resolverId: Int) = alertableResolversSelection.selectResolver(resolverId)
    fun deselectResolver(resolverId: Int) = alertableResolversSelection.deselectResolver(resolverId)



    companion object {

        fun create(
            fragment: Fragment,
            groupId: Int,
            serviceLocator: ServiceLocator
        ): AlertableResolversViewModel {
            val factory = AlertableResolversViewModelFactory(
                groupId, serviceLocator
            )
            // ViewModelProvider returns an existing instance for this fragment if there is one.
            // The factory, and so a new groupId, is only used the first time.
            return ViewModelProvider(fragment, factory).get(AlertableResolversViewModel::class.java)
        }

    }

}
