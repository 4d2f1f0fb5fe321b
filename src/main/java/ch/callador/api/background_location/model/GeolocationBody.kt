package ch.callador.api.background_location.model

/**
 * A position of the device; every field but deviceUuid is null when no position is known.
 */
data class GeolocationBody(
    val deviceUuid: String,
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
    val accuracy: Float?,
    val timeInMillis: Long?
)
