/*
 * Stores at most one geofence area per geofence type in a private preferences file. set, get and
 * delete all work on the same key.
 */
package ch.callador.lib_storage.location.geofence

import android.content.Context
import android.content.SharedPreferences
import ch.callador.core.geofence.enums.GeofenceTypeEnum
import ch.callador.core.geofence.model.GeofenceArea
import ch.callador.core.geofence.repository.GeofenceRepository
import com.google.gson.Gson

/**
 * Each area is kept as JSON under its type's name.
 */
class SharedPreferencesGeofenceRepository(context: Context) : GeofenceRepository {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "geofence_shared_preferences"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun set(type: GeofenceTypeEnum, geofenceArea: GeofenceArea) {
        // The key is the enum constant's name, so renaming a constant makes areas saved under the
        // old name unreachable.
        sharedPreferences.edit().putString(type.name, gson.toJson(geofenceArea)).apply()
    }

    /**
     * Null after delete, or before any set for that type.
     */
    override fun get(type: GeofenceTypeEnum): GeofenceArea? =
        sharedPreferences.getString(type.name, null)?.let { gson.fromJson(it, GeofenceArea::class.java) }

    override fun delete(type: GeofenceTypeEnum) {
        sharedPreferences.edit().remove(type.name).apply()
    }
}
