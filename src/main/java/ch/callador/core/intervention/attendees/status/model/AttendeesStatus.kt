package ch.callador.core.intervention.attendees.status.model

import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import java.io.Serializable

/**
 * One status of an intervention's status list. labelWhenCurrent is shown while it is the user's
 * status, labelWhenNext while it is offered as a next status.
 */
data class AttendeesStatus(
    val id: Int,
    val name: String,
    val type: ResolverStatusTypeEnum,
    val color: String?,
    val labelWhenCurrent: AttendeesStatusLabel,
    val labelWhenNext: AttendeesStatusLabel,
    val transportRequired: Boolean,
    val showAttendeeList: Boolean
) : Serializable
