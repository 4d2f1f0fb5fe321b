package ch.callador.api.intervention.detail.model

/**
 * The body of a user status change: the new status id, the transport (TransportType name, null
 * when the status needs none) and the user's position, each field null when unknown.
 */
data class InterventionUserStatusBodyDto(
    val statusId: Int,
    val transportType: String?,
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
    val accuracy: Float?,
    val timeInMillis: Long?
)
