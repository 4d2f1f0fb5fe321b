package ch.callador.core.intervention.attendees.status.model

import java.io.Serializable

/**
 * A status label and whether it is shown; text may be null.
 */
data class AttendeesStatusLabel(
    val text: String?,
    val visible: Boolean
) : Serializable
