/*
 * Formats core times for display: a time slot becomes a TimeSlotDisplayModel holding its start and
 * end as "HH:mm" strings.
 */
package com.callador.momentum.engagement_management.timeslot.converter

import ch.callador.core.engagement_management.timeframe.model.Time
import ch.callador.core.engagement_management.timeframe.model.TimeFrameTimeSlot

import com.callador.momentum.engagement_management.timeslot.display_model.TimeSlotDisplayModel

/**
 * "HH:mm", both parts on two digits.
 */
fun Time.toTimeString(): String = "%02d:%02d".format(hour, minute)

/**
 * For example, 9:05 to 17:30 gives ("09:05", "17:30").
 */
fun TimeFrameTimeSlot.toTimeSlotDisplayModel() = TimeSlotDisplayModel(startTime.toTimeString(), endTime.toTimeString())
