package ch.callador.core.intervention.detail.model

import ch.callador.core.intervention.status.enums.InterventionStatusEnum

/**
 * The status of an intervention as the server sends it: id, its label and an optional color.
 */
data class InterventionStatus(
    val id: Int,
    val label: String,
    val color: String?
)

/**
 * True when the status id, in string form, is the ACTIVE one.
 */
fun InterventionStatus.isActive(): Boolean = id.toString() == InterventionStatusEnum.ACTIVE.id
