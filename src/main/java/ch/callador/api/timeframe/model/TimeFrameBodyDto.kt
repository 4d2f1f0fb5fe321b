package ch.callador.api.timeframe.model

import ch.callador.api.api.patch.model.Id

/**
 * A time frame as it is sent: the group and the areas by their ids only.
 */
data class TimeFrameBodyDto(
    val daysOfWeek: List<String>,
    val timeSlot: TimeFrameTimeSlotDto,
    val group: Id?,
    val areas: List<Id>
)
