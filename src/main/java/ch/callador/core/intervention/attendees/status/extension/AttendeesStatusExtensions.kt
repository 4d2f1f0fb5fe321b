package ch.callador.core.intervention.attendees.status.extension

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

/**
 * The first status with this id, or null when none has it.
 */
fun List<AttendeesStatus>.findById(id: Int): AttendeesStatus? = firstOrNull { it.id == id }
