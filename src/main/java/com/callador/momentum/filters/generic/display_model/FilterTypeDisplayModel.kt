package com.callador.momentum.filters.generic.display_model

/**
 * A group of filters of one kind; id is the core FilterType id (status, area).
 */
data class FilterTypeDisplayModel(
    val id: String,
    val filters: List<FilterDisplayModel>
)
