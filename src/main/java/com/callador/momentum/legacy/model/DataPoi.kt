package com.callador.momentum.legacy.model

/**
 * The POI list of an [ApiResultPoi] and its version; a new version replaces the stored list.
 */
data class DataPoi(
    val version: String? = null,
    val pois: List<TypePoi> = emptyList()
)
