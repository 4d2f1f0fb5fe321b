package ch.callador.api.timeframe.model

/**
 * Times as "HH:mm".
 */
data class TimeFrameTimeSlotDto(
    val startTime: String,
    val endTime: String
)
