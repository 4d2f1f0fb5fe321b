package ch.callador.api.user_distance.model

/**
 * @param value Metres for a distance, seconds for a duration.
 */
data class DirectionsValueDto(
    val value: Int
)
