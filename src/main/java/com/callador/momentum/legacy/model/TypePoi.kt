package com.callador.momentum.legacy.model

import java.io.Serializable

/**
 * A point of interest: a defibrillator (DAE) at a position, with its photo and the places
 * (locations) where it can be found.
 */
data class TypePoi(
    val id: Int = 0,
    val name: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val image: String? = null,
    val locations: List<TypePoiLocation> = emptyList()
) : Serializable {

    fun hasImage(): Boolean = !image.isNullOrBlank()
}
