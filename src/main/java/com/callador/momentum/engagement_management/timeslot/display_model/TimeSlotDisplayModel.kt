package com.callador.momentum.engagement_management.timeslot.display_model

/**
 * The start and end of a time slot as shown, each "HH:mm".
 */
data class TimeSlotDisplayModel(val startTime: String, val endTime: String)
