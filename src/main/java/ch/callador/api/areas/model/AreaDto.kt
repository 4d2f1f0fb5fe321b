package ch.callador.api.areas.model

/**
 * An area with its nested areas; areas is null for a leaf.
 */
data class AreaDto(
    val id: Int,
    val name: String,
    val areas: List<AreaDto>?
)
