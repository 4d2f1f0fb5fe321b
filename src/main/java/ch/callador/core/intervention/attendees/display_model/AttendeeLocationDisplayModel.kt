/*
 * Holds an attendee's latitude and longitude as a serializable value.
 */
package ch.callador.core.intervention.attendees.display_model

import java.io.Serializable

data class AttendeeLocationDisplayModel(
    val latitude : Double,
    val longitude : Double
) : Serializable
