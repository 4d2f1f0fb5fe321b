package ch.callador.lib_storage.filters.repository

import android.content.Context

/**
 * The filters of the interventions list, one set for the whole app.
 */
class StorageInterventionsActiveFiltersRepository(context: Context) :
    StorageActiveFiltersRepository(context, KEY_INTERVENTIONS) {

    companion object {
        private const val KEY_INTERVENTIONS = "interventions"
    }
}
