/*
 * The text of a status label, possibly null, and whether it is shown.
 */
package ch.callador.api.intervention.attendees.model

data class AttendeesStatusLabelDto(val text: String?,
                                   val visible: Boolean)
