/*
 * Converts core filter types into display models for the filters screen. Each type keeps its id,
 * and its filters are mapped one to one, in order.
 */
package com.callador.momentum.filters.generic.converter

import ch.callador.core.filters.generic.model.Filter
import ch.callador.core.filters.generic.model.FilterType
import com.callador.momentum.filters.generic.display_model.FilterDisplayModel
import com.callador.momentum.filters.generic.display_model.FilterTypeDisplayModel

/**
 * Filter types with no filter to choose are left out.
 */
fun List<FilterType>.toFilterTypeDisplayModel(): List<FilterTypeDisplayModel> =
    filter { it.filters.isNotEmpty() }
        .map { type -> FilterTypeDisplayModel(type.id, type.filters.map { it.toFilterDisplayModel() }) }

/**
 * Copies id, name and isEnabled unchanged.
 */
private fun Filter.toFilterDisplayModel(): FilterDisplayModel = FilterDisplayModel(id, name, isEnabled)
