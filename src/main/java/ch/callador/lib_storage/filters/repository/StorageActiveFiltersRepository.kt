/*
 * Keeps the active filters as a list with no duplicates, judged by ActiveFilter equality. Every
 * change reads the whole list, builds a new one and writes it back. The LiveData then picks up the
 * change through the key's listener.
 */
package ch.callador.lib_storage.filters.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import ch.callador.core.filters.generic.model.ActiveFilter
import ch.callador.core.filters.generic.repository.ActiveFiltersRepository
import ch.callador.lib_storage.generic.live_data.SharedPreferencesLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Active filters kept as one JSON list under key, so they outlive the instance and the process;
 * every instance on the same key sees and emits the same filters.
 */
abstract class StorageActiveFiltersRepository(
    context: Context,
    private val key: String
) : ActiveFiltersRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "active_filters_shared_preferences"
        /**
         * Gson needs the full generic type to parse the elements as ActiveFilter rather than as
         * plain maps.
         */
        private val LIST_TYPE = object : TypeToken<List<ActiveFilter>>() {}.type
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    private val activeFiltersLiveData = SharedPreferencesLiveData(sharedPreferences, setOf(key)) { getAll() }

    /**
     * An absent key reads as an empty list.
     */
    override fun getAll(): List<ActiveFilter> =
        sharedPreferences.getString(key, null)?.let { gson.fromJson<List<ActiveFilter>>(it, LIST_TYPE) } ?: emptyList()

    override fun add(activeFilter: ActiveFilter) {
        val activeFilters = getAll()
        // Adding a filter that is already there writes nothing. With [A] stored, add(A) leaves [A]
        // and add(B) stores [A, B].
        if (!activeFilters.contains(activeFilter)) {
            save(activeFilters + activeFilter)
        }
    }

    override fun remove(activeFilter: ActiveFilter) {
        val activeFilters = getAll()
        if (activeFilters.contains(activeFilter)) {
            // The list minus operator drops the first equal element. Because add keeps entries
            // unique, that is the only one.
            save(activeFilters - activeFilter)
        }
    }

    override fun activeFiltersLiveData(): LiveData<List<ActiveFilter>> = activeFiltersLiveData

    private fun save(activeFilters: List<ActiveFilter>) {
        sharedPreferences.edit().putString(key, gson.toJson(activeFilters)).apply()
    }
}
