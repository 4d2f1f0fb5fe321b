/*
 * Converts a loaded time frame into the list row's display model or into the content the editor
 * starts from. Both keep the same group and areas.
 */
package com.callador.momentum.engagement_management.timeframe.list.converter

import ch.callador.core.engagement_management.timeframe.model.TimeFrame
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing

import com.callador.momentum.engagement_management.timeframe.list.display_model.TimeFrameDisplayModel
import com.callador.momentum.engagement_management.timeslot.converter.toTimeSlotDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayShortNameDisplayModel

fun TimeFrame.toTimeFrameDisplayModel() = TimeFrameDisplayModel(
    weekDays = daysOfWeek.sorted().map { WeekDayShortNameDisplayModel(it) },
    timeSlot = timeSlot.toTimeSlotDisplayModel(),
    group = group,
    areas = areas
)

/**
 * The content the editor starts from; the id is handed over apart.
 */
fun TimeFrame.toTimeFrameForEditing() = TimeFrameForEditing(
    daysOfWeek = daysOfWeek,
    timeSlot = timeSlot,
    group = group,
    areas = areas
)
