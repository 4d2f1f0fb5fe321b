package ch.callador.core.engagement_management.timeframe.model

import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import java.io.Serializable

/**
 * The content of a time frame as the editor handles it and as it is saved: its days, its hours,
 * its group and the areas chosen in that group.
 */
data class TimeFrameForEditing(
    val daysOfWeek: List<WeekDay>,
    val timeSlot: TimeFrameTimeSlot,
    val group: TimeFrameGroup?,
    val areas: List<TimeFrameArea>
) : Serializable
