/*
 * Maps time frames between the server DTOs and the core model in both directions. Incoming frames
 * turn day names into WeekDay constants and "HH:mm" strings into Time values. Outgoing frames turn
 * them back and reduce the group and the areas to their ids. maxTimeFrames passes through
 * unchanged.
 */
package ch.callador.api.timeframe.converter

import ch.callador.api.api.patch.model.Id
import ch.callador.api.timeframe.model.TimeFrameBodyDto
import ch.callador.api.timeframe.model.TimeFrameDto
import ch.callador.api.timeframe.model.TimeFrameTimeSlotDto
import ch.callador.api.timeframe.model.TimeFramesResponseDto
import ch.callador.core.engagement_management.timeframe.enums.WeekDay
import ch.callador.core.engagement_management.timeframe.model.Time
import ch.callador.core.engagement_management.timeframe.model.TimeFrame
import ch.callador.core.engagement_management.timeframe.model.TimeFrameArea
import ch.callador.core.engagement_management.timeframe.model.TimeFrameForEditing
import ch.callador.core.engagement_management.timeframe.model.TimeFrameGroup
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot
import ch.callador.core.engagement_management.timeframe.model.TimeFrames

internal fun TimeFramesResponseDto.toTimeFrames() = TimeFrames(
    timeFrames = timeFrames.map { it.toTimeFrame() },
    maxTimeFrames = maxTimeFrames
)

internal fun TimeFrameDto.toTimeFrame() = TimeFrame(
    id = id,
    daysOfWeek = daysOfWeek.map { WeekDay.valueOf(it) },
    timeSlot = timeSlot.toTimeSlot(),
    group = group?.let { TimeFrameGroup(it.id, it.name) },
    areas = areas.map { TimeFrameArea(it.id, it.name) }
)

internal fun TimeFrameForEditing.toTimeFrameBodyDto() = TimeFrameBodyDto(
    daysOfWeek = daysOfWeek.map { it.name },
    timeSlot = TimeFrameTimeSlotDto(timeSlot.startTime.toText(), timeSlot.endTime.toText()),
    group = group?.let { Id(it.id) },
    areas = areas.map { Id(it.id) }
)

private fun TimeFrameTimeSlotDto.toTimeSlot() = TimeFrameTimeSlot(startTime.toTime(), endTime.toTime())

/**
 * "HH:mm" to a Time.
 */
private fun String.toTime(): Time {
    // "07:30" gives 7 and 30. Text with no colon throws when the second part is read, text that is
    // not a number throws NumberFormatException, and any parts after the second are ignored.
    val (hour, minute) = split(":").map { it.toInt() }
    return Time(hour, minute)
}

/**
 * Pads to two digits, so Time(7, 5) becomes "07:05", the form that toTime reads back.
 */
private fun Time.toText() = "%02d:%02d".format(hour, minute)
