package ch.callador.core.background_location.model

/**
 * A position as sent to the server. Every field is null when no position is known (see
 * EmptyGpsInfo), and altitude or accuracy are null when the fix has none.
 */
data class GpsInfo(
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
    val accuracy: Float?,
    val timeInMillis: Long?
)
