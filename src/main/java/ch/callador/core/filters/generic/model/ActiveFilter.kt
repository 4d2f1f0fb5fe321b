package ch.callador.core.filters.generic.model

/**
 * A filter the user turned on: filterId within the filter type filterTypeId.
 */
data class ActiveFilter(
    val filterTypeId: String,
    val filterId: String
)
