package ch.callador.core.engagement_management.timeframe.model

import ch.callador.core.engagement_management.timeframe.enums.WeekDay

/**
 * A saved time frame of the user.
 */
data class TimeFrame(
    val id: String,
    val daysOfWeek: List<WeekDay>,
    val timeSlot: TimeFrameTimeSlot,
    val group: TimeFrameGroup?,
    val areas: List<TimeFrameArea>
)
