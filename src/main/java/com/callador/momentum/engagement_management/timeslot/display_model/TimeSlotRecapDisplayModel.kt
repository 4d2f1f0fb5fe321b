package com.callador.momentum.engagement_management.timeslot.display_model

/**
 * One line of the recap: a day and the hours covered on that day.
 */
data class TimeSlotRecapDisplayModel(
    val weekDay: WeekDayShortNameDisplayModel,
    val timeSlot: TimeSlotDisplayModel
)
