/*
 * Serializable role label with an optional color string for display.
 */
package ch.callador.core.intervention.attendees.display_model

import java.io.Serializable

data class AttendeeRoleDisplayModel(
    val name: String,
    val color: String?
) : Serializable
