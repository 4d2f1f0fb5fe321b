/*
 * The group chosen for a time frame, kept as its id and name.
 */
package ch.callador.core.engagement_management.timeframe.model

import java.io.Serializable

data class TimeFrameGroup(val id: Int, val name: String) : Serializable
