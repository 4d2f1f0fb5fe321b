package ch.callador.core.engagement_management.timeframe.model

/**
 * The user's time frames and how many he may have at most.
 */
data class TimeFrames(
    val timeFrames: List<TimeFrame>,
    val maxTimeFrames: Int
)
