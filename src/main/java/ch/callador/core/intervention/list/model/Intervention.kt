package ch.callador.core.intervention.list.model

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.detail.model.InterventionArea
import ch.callador.core.intervention.detail.model.InterventionGroup
import ch.callador.core.intervention.detail.model.InterventionStatus
import ch.callador.core.intervention.detail.model.isActive

/**
 * One entry of the interventions list. userStatus is the user's own status in it, if any.
 */
data class Intervention(
    val id: Int,
    val title: String?,
    val creationTime: String,
    val recordState: String?,
    val place: String,
    val status: InterventionStatus,
    val area: InterventionArea?,
    val groups: List<InterventionGroup>?,
    val userStatus: AttendeesStatus?,
    val location: InterventionLocation?
)

/**
 * True when the intervention's status is the ACTIVE one.
 */
fun Intervention.isActive(): Boolean = status.isActive()
