package com.callador.momentum.engagement_management.timeslot.recap

import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.Time
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot

import com.callador.momentum.engagement_management.timeslot.converter.toTimeString
import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotRecapDisplayModel
import com.callador.momentum.engagement_management.timeslot.display_model.WeekDayShortNameDisplayModel

/**
 * Spells out, day by day, the hours a time frame covers. A slot that ends before (or when) it
 * starts runs overnight: it covers its day from the start to 23:59 and the next day (Sunday is
 * followed by Monday) from 00:00 to the end.
 */
class RecapGenerator {

    fun generateRecap(weekDays: List<WeekDay>, timeSlot: TimeFrameTimeSlot?): List<TimeSlotRecapDisplayModel> {
        if (timeSlot == null) return emptyList()
        val overnight = !timeSlot.isAllDay() && !isBefore(timeSlot.startTime, timeSlot.endTime)
        val lines = weekDays.distinct().flatMap { day ->
            if (overnight) listOf(
                Triple(day, timeSlot.startTime, END_OF_DAY),
                Triple(next(day), START_OF_DAY, timeSlot.endTime)
            ) else listOf(Triple(day, timeSlot.startTime, timeSlot.endTime))
        }
        return lines
            .sortedWith(compareBy({ it.first.ordinal }, { it.second.hour * 60 + it.second.minute }))
            .map { (day, start, end) ->
                TimeSlotRecapDisplayModel(WeekDayShortNameDisplayModel(day), TimeSlotDisplayModel(start.toTimeString(), end.toTimeString()))
            }
    }

    private fun isBefore(first: Time, second: Time) = first.hour * 60 + first.minute < second.hour * 60 + second.minute

    private fun next(day: WeekDay) = WeekDay.values()[(day.ordinal + 1) % WeekDay.values().size]

    companion object {
        private val START_OF_DAY = Time(0, 0)
        private val END_OF_DAY = Time(23, 59)
    }
}
