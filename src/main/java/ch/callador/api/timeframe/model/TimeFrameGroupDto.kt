/*
 * The group of a time frame, given by numeric id and name.
 */
package ch.callador.api.timeframe.model

data class TimeFrameGroupDto(
    val id: Int,
    val name: String
)
