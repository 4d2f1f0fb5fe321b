package com.callador.momentum.engagement_management.timeslot.display_model

/**
 * A day of the week picker. name is the WeekDay enum name handed back on click.
 */
data class WeekDayDisplayModel(
    val name: String,
    val shortName: WeekDayShortNameDisplayModel,
    val selected: Boolean
)
