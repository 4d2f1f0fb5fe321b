package com.callador.momentum.legacy.frag.dae

import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.model.ApiResultPoi
import com.callador.momentum.legacy.model.TypePoi
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**
 * The defibrillators of the POI JSON the app keeps (Globals.arPoi, snake_case as the server sends
 * it); empty before a first download or when the JSON can't be read.
 */
object DaePois {

    fun load(): List<TypePoi> {
        val json = Globals.getInstance().arPoi ?: return emptyList()
        return try {
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(json, ApiResultPoi::class.java).data.pois
        } catch (e: Exception) {
            emptyList()
        }
    }
}
