/*
 * Top level of an areas answer: the root areas, each possibly nested.
 */
package ch.callador.api.areas.model

data class AreasResponseDto(
    val areas: List<AreaDto>
)
