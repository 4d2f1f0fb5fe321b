package com.callador.momentum.engagement_management.timeslot.display_model

import ch.callador.core.engagement_management.timeframe.enums.WeekDay

/**
 * The short name of a day, as the name of its string resource ("week_day_short_monday").
 */
data class WeekDayShortNameDisplayModel(val weekDay: WeekDay) {
    val shortName: String = "week_day_short_" + weekDay.name.lowercase()
}
