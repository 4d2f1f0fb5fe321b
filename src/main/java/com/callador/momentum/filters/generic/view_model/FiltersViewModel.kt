/*
 * Turns a FiltersUseCase's single state LiveData into the values the filters screen binds. The
 * filter list, loading flag and error flag are three Transformations.map views of the same state,
 * and the error text is a fixed resource string. fetch loads through the use case off the main
 * thread, and the result arrives through that state rather than being returned. The companion
 * methods build the view model for interventions or for attendees through ViewModelProvider,
 * scoped to the given fragment.
 */
package com.callador.momentum.filters.generic.view_model

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import ch.callador.core.filters.generic.use_case.FiltersUseCase
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.service_locator.ServiceLocator

import com.callador.momentum.R
import com.callador.momentum.filters.generic.converter.toFilterTypeDisplayModel
import com.callador.momentum.filters.generic.display_model.FilterDisplayModel
import com.callador.momentum.filters.generic.display_model.FilterTypeDisplayModel
import com.callador.momentum.filters.generic.view_model.factory.AttendeesFiltersViewModelFactory
import com.callador.momentum.filters.generic.view_model.factory.InterventionsFiltersViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FiltersViewModel(
    context: Context,
    private val filtersUseCase: FiltersUseCase
) : ViewModel() {
    val filterTypes: LiveData<List<FilterTypeDisplayModel>> =
        Transformations.map(filtersUseCase.filtersStateLiveData()) {
            // When the state carries no data, the list is empty rather than null.
            it.data?.toFilterTypeDisplayModel() ?: listOf()
        }
    /**
     * True only for LOADING, so any other status, ERROR included, stops the refresh spinner.
     */
    val isLoading: LiveData<Boolean> =
        Transformations.map(filtersUseCase.filtersStateLiveData()) { it.status == StateData.StateDataStatus.LOADING }
    val errorMessageVisibility: LiveData<Boolean> =
        Transformations.map(filtersUseCase.filtersStateLiveData()) { it.status == StateData.StateDataStatus.ERROR }
    /**
     * The text never changes, and only errorMessageVisibility toggles; context is read here and
     * not stored.
     */
    val errorMessage: LiveData<String> = MutableLiveData(context.getString(R.string.generic_error))

    fun fetch() {
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            filtersUseCase.fetchAll()
        }
    }

    fun enable(filterType: FilterTypeDisplayModel, filter: FilterDisplayModel) {
        // Only the ids reach the use case.
        filtersUseCase.enable(filterType.id, filter.id)
    }

    fun disable(filterType: FilterTypeDisplayModel, filter: FilterDisplayModel) {
        filtersUseCase.disable(filterType.id, filter.id)
    }

    companion object {
        fun createForInterventions(
            fragment: Fragment,
            serviceLocator: ServiceLocator
        ): FiltersViewModel {
            val factory = InterventionsFiltersViewModelFactory(fragment.requireContext(), serviceLocator)
            // The provider key is the class alone, so a later call for the same fragment returns
            // the existing instance, whichever factory created it.
            return ViewModelProvider(fragment, factory).get(FiltersViewModel::class.java)
        }

        fun createForAttendees(
            fragment: Fragment,
            serviceLocator: ServiceLocator,
            interventionId: Int
        ): FiltersViewModel {
            // Once an instance exists for this fragment, a different interventionId has no effect.
            val factory = AttendeesFiltersViewModelFactory(fragment.requireContext(), serviceLocator, interventionId)
            return ViewModelProvider(fragment, factory).get(FiltersViewModel::class.java)
        }
    }
}
