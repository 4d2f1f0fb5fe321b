/*
 * An intervention's area as listed with the attendees: id and name.
 */
package ch.callador.api.intervention.attendees.model

internal data class AttendeeInterventionAreaDto(val id: Int,
                                                val name: String)
