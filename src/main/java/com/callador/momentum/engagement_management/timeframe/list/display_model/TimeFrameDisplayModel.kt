package com.callador.momentum.engagement_management.timeframe.list.display_model

import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup

import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayShortNameDisplayModel

/**
 * A row of the time frames list: its days, its hours, its group and its areas.
 */
data class TimeFrameDisplayModel(
    val weekDays: List<WeekDayShortNameDisplayModel>,
    val timeSlot: TimeSlotDisplayModel,
    val group: TimeFrameGroup?,
    val areas: List<TimeFrameArea>
)
