package ch.callador.core.engagement_management.timeframe.model

import java.io.Serializable

/**
 * A selected leaf area of a time frame.
 */
data class TimeFrameArea(val id: Int, val name: String) : Serializable
