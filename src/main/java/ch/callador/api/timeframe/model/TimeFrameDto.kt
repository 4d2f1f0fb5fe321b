package ch.callador.api.timeframe.model

/**
 * daysOfWeek holds the WeekDay names ("MONDAY", ...); group is null when none is chosen.
 */
data class TimeFrameDto(
    val id: String,
    val daysOfWeek: List<String>,
    val timeSlot: TimeFrameTimeSlotDto,
    val group: TimeFrameGroupDto?,
    val areas: List<TimeFrameAreaDto>
)
