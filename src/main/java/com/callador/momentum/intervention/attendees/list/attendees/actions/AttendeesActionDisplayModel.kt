package com.callador.momentum.intervention.attendees.list.attendees.actions

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

/**
 * One action button: the statuses it moves the attendees to, and whether every concerned
 * attendee can take it (only then is it pressable).
 */
data class AttendeesActionDisplayModel(
    val nextStatus: List<AttendeesStatus>,
    val enabled: Boolean
)
