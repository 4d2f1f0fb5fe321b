package ch.callador.core.filters.generic.model

/**
 * A group of filters of one kind, such as the statuses or the areas.
 */
data class FilterType(
    val id: String,
    val filters: List<Filter>
) {
    companion object {
        const val STATUS = "status"
        const val AREA = "area"
    }
}
