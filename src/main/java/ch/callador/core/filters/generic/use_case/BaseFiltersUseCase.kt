package ch.callador.core.filters.generic.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository

/**
 * Enabling and disabling store the choice, then rebuild the filter types so their enabled flags
 * follow it.
 */
abstract class BaseFiltersUseCase(
    private val activeFiltersRepository: ActiveFiltersRepository
) : FiltersUseCase {

    override fun enable(filterTypeId: String, filterId: String) {
        activeFiltersRepository.add(ActiveFilter(filterTypeId, filterId))
        refreshFilters()
    }

    override fun disable(filterTypeId: String, filterId: String) {
        activeFiltersRepository.remove(ActiveFilter(filterTypeId, filterId))
        refreshFilters()
    }

    override fun hasActiveFilters(): Boolean = activeFiltersRepository.getAll().isNotEmpty()

    override fun hasActiveFiltersLiveData(): LiveData<Boolean> =
        Transformations.map(activeFiltersRepository.activeFiltersLiveData()) { it.isNotEmpty() }

    /**
     * Posts the filter types again from the last fetched data; does nothing before a fetch.
     */
    protected abstract fun refreshFilters()

    protected fun isEnabled(filterTypeId: String, filterId: String): Boolean =
        activeFiltersRepository.getAll().contains(ActiveFilter(filterTypeId, filterId))
}
