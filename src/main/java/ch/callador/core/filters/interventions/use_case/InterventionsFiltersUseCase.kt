/*
 * Derives the intervention filter state from the areas repository's state LiveData. The mediator
 * maps each areas state to a filters state, and fetchAll only starts the areas fetch. After the
 * base class stores an enable or disable, refreshFilters maps the latest areas state again. The
 * status list is read from its repository at each build, so the areas are the only data that needs
 * fetching.
 */
package ch.callador.core.filters.interventions.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ch.callador.core.engagement_management.areas.model.GenericArea
import ch.callador.core.engagement_management.areas.repository.AreasRepository
import ch.callador.core.filters.generic.model.Filter
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.core.filters.generic.use_case.BaseFiltersUseCase
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.status.repository.InterventionStatusRepository

/**
 * Two filter types: the intervention statuses (ids as InterventionStatusEnum.id) and the leaf
 * areas (ids as the area id in string form). The state follows the areas fetch: loading and error
 * pass through, and both types are built once the areas arrive.
 */
class InterventionsFiltersUseCase(
    private val interventionStatusRepository: InterventionStatusRepository,
    private val areasRepository: AreasRepository,
    activeFiltersRepository: ActiveFiltersRepository
) : BaseFiltersUseCase(activeFiltersRepository) {

    // Fed only while observed, like any MediatorLiveData source.
    private val _filtersStateLiveData = MediatorLiveData<StateData<List<FilterType>>>().apply {
        // Each new areas state replaces the whole filters state; setting value directly is fine
        // because LiveData delivers source changes on the main thread.
        addSource(areasRepository.areasStateLiveData()) { areasState ->
            value = toFiltersState(areasState)
        }
    }

    override fun filtersStateLiveData(): LiveData<StateData<List<FilterType>>> = _filtersStateLiveData

    override suspend fun fetchAll() {
        areasRepository.fetchAll()
    }

    override fun refreshFilters() {
        // Reads the last areas state straight from the repository, so it also works while the
        // mediator is unobserved; before any areas state exists nothing is posted, and postValue
        // allows any calling thread.
        areasRepository.areasStateLiveData().value?.let { areasState ->
            _filtersStateLiveData.postValue(toFiltersState(areasState))
        }
    }

    private fun toFiltersState(areasState: StateData<List<GenericArea>>): StateData<List<FilterType>> {
        return when (areasState.status) {
            StateData.StateDataStatus.LOADING -> StateData.loading()
            StateData.StateDataStatus.ERROR -> StateData.error(areasState.error)
            // A SUCCESS whose data is null still yields both types, with an empty area type.
            StateData.StateDataStatus.SUCCESS -> StateData.success(
                listOf(statusFilterType(), areaFilterType(areasState.data.orEmpty()))
            )
        }
    }

    private fun statusFilterType() = FilterType(
        FilterType.STATUS,
        interventionStatusRepository.getAll().map { status ->
            Filter(status.id, status.name, isEnabled(FilterType.STATUS, status.id))
        }
    )

    private fun areaFilterType(areas: List<GenericArea>) = FilterType(
        FilterType.AREA,
        areas.flatMap { it.leafs() }.map { area ->
            val id = area.id.toString()
            Filter(id, area.name, isEnabled(FilterType.AREA, id))
        }
    )
}
