/*
 * Pairs an attendee's current status with an optional list of next statuses.
 */
package ch.callador.core.intervention.attendees.display_model

import java.io.Serializable

data class AttendeeStatusesDisplayModel(
    val current: AttendeeStatusDisplayModel,
    val next: List<AttendeeStatusDisplayModel>?
) : Serializable
