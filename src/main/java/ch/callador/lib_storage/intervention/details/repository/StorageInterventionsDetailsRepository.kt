/*
 * Caches intervention details on the device, with one entry per intervention id in a private
 * preferences file.
 */
package ch.callador.lib_storage.intervention.details.repository

import android.content.Context
import android.content.SharedPreferences
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.repository.InterventionDetailStorageRepository
import com.google.gson.Gson

/**
 * Each intervention detail is kept as JSON under a key made of its id.
 */
class StorageInterventionsDetailsRepository(context: Context) : InterventionDetailStorageRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "interventions_details_shared_preferences"
        private const val KEY_DETAIL = "intervention_detail_"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Null when nothing was saved for that id. The JSON is parsed anew at each call.
     */
    override fun get(interventionId: Int): InterventionDetail? =
        sharedPreferences.getString(keyOf(interventionId), null)?.let { gson.fromJson(it, InterventionDetail::class.java) }

    /**
     * Saving a detail whose id is already stored replaces the earlier one.
     */
    override fun save(interventionDetail: InterventionDetail) {
        sharedPreferences.edit().putString(keyOf(interventionDetail.id), gson.toJson(interventionDetail)).apply()
    }

    /**
     * For id 42 the key is intervention_detail_42.
     */
    private fun keyOf(interventionId: Int): String = "$KEY_DETAIL$interventionId"
}
