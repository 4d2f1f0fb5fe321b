/*
 * The list of points of interest that a response carries.
 */
package ch.callador.api.poi.model

data class PoiResponseDto(
    val pois: List<PoiDto>
)
