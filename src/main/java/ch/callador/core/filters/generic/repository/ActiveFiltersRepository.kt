package ch.callador.core.filters.generic.repository

import androidx.lifecycle.LiveData
import ch.callador.core.filters.generic.model.ActiveFilter

/**
 * The filters the user turned on. add keeps a single copy of a filter already active; remove of a
 * filter that is not active changes nothing. activeFiltersLiveData emits the list after each
 * change.
 */
interface ActiveFiltersRepository {
    fun getAll(): List<ActiveFilter>
    fun add(activeFilter: ActiveFilter)
    fun remove(activeFilter: ActiveFilter)
    fun activeFiltersLiveData(): LiveData<List<ActiveFilter>>
}
