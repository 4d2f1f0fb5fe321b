package ch.callador.core.engagement_management.timeframe.model

import java.io.Serializable

/**
 * A time of day, hour 0-23 and minute 0-59.
 */
data class Time(val hour: Int, val minute: Int) : Serializable
