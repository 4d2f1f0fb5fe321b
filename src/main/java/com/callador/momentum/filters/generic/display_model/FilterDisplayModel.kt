package com.callador.momentum.filters.generic.display_model

/**
 * One choice of a filter type, with whether it is an active filter.
 */
data class FilterDisplayModel(
    val id: String,
    val name: String,
    val isEnabled: Boolean
)
