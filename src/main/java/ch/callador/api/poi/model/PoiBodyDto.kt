package ch.callador.api.poi.model

/**
 * The fields of a point of interest that are created or updated; the server gives the id.
 */
data class PoiBodyDto(
    val name: String?,
    val type: String?,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val phone: String?,
    val image: String?
)
