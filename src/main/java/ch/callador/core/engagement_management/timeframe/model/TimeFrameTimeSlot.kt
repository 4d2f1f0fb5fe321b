package ch.callador.core.engagement_management.timeframe.model

import java.io.Serializable

/**
 * The hours of a time frame, the same on each of its days.
 */
data class TimeFrameTimeSlot(val startTime: Time, val endTime: Time) : Serializable {

    fun isAllDay(): Boolean = this == allDay()

    companion object {
        fun allDay() = TimeFrameTimeSlot(Time(0, 0), Time(23, 59))

        /**
         * The slot a new time frame starts with, and the one restored when all-day is switched off.
         */
        fun default() = TimeFrameTimeSlot(Time(8, 0), Time(18, 0))
    }
}
