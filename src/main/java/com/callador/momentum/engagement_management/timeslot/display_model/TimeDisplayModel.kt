package com.callador.momentum.engagement_management.timeslot.display_model

/**
 * A time of day as shown, "HH:mm".
 */
data class TimeDisplayModel(val time: String)
