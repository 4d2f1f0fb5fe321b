package ch.callador.api.poi.model

/**
 * A point of interest (e.g. a defibrillator, DAE). Ids are strings.
 */
data class PoiDto(
    val id: String,
    val name: String?,
    val type: String?,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val phone: String?,
    val image: String?
)
