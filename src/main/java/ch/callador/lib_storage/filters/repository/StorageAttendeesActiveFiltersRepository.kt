package ch.callador.lib_storage.filters.repository

import android.content.Context

/**
 * The filters of the attendees list, one set per intervention.
 */
class StorageAttendeesActiveFiltersRepository(context: Context, interventionId: Int) :
    StorageActiveFiltersRepository(context, "$KEY_ATTENDEES$interventionId") {

    companion object {
        private const val KEY_ATTENDEES = "attendees_"
    }
}
