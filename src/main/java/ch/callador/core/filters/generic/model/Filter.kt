package ch.callador.core.filters.generic.model

/**
 * One choice of a filter type; isEnabled tells whether it is an active filter.
 */
data class Filter(
    val id: String,
    val name: String,
    val isEnabled: Boolean
)
