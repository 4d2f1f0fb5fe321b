/*
 * An area attached to a time frame, given by numeric id and name.
 */
package ch.callador.api.timeframe.model

data class TimeFrameAreaDto(
    val id: Int,
    val name: String
)
