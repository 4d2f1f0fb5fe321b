package ch.callador.core.filters.generic.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.filters.generic.model.FilterType
import ch.callador.core.generic.live_data.StateData

/**
 * The filter types the user can choose from, and the choice of active filters.
 */
interface FiltersUseCase {
    fun filtersStateLiveData(): LiveData<StateData<List<FilterType>>>
    suspend fun fetchAll()
    fun enable(filterTypeId: String, filterId: String)
    fun disable(filterTypeId: String, filterId: String)
    fun hasActiveFilters(): Boolean
    fun hasActiveFiltersLiveData(): LiveData<Boolean>
}
