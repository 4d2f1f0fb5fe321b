/*
 * Remembers the customer host chosen for a shared customer, under one key in its own private
 * preferences file.
 */
package ch.callador.lib_storage.shared.repository

import android.content.Context
import android.content.SharedPreferences
import ch.callador.core.shared.repository.SharedCustomerHostSelectionStorageRepository

class SharedPreferencesSharedCustomerHostSelectionStorageRepository(context: Context) :
    SharedCustomerHostSelectionStorageRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "shared_customer_host_selection_shared_preferences"
        private const val KEY_HOST = "host"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A second save replaces the first host.
     */
    override fun save(host: String) {
        sharedPreferences.edit().putString(KEY_HOST, host).apply()
    }

    /**
     * True once save has been called, even with an empty host, until clear removes the key.
     */
    override fun isSaved(): Boolean = sharedPreferences.contains(KEY_HOST)

    override fun clear() {
        sharedPreferences.edit().remove(KEY_HOST).apply()
    }
}
