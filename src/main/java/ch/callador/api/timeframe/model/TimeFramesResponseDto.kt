/*
 * The received time frames, with maxTimeFrames passed on as received.
 */
package ch.callador.api.timeframe.model

data class TimeFramesResponseDto(
    val timeFrames: List<TimeFrameDto>,
    val maxTimeFrames: Int
)
