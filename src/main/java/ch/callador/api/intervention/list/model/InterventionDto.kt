package ch.callador.api.intervention.list.model

import ch.callador.api.intervention.attendees.model.AttendeesStatusDto
import ch.callador.api.intervention.detail.model.InterventionAreaDto
import ch.callador.api.intervention.detail.model.InterventionGroupDto
import ch.callador.api.intervention.detail.model.InterventionStatusDto

/**
 * One entry of the interventions list. userStatus is the whole status the user is in, not a
 * reference; the position is there only when both coordinates are.
 */
data class InterventionDto(
    val id: Int,
    val title: String?,
    val creationTime: String,
    val recordState: String?,
    val place: String,
    val status: InterventionStatusDto,
    val area: InterventionAreaDto?,
    val groups: List<InterventionGroupDto>?,
    val userStatus: AttendeesStatusDto?,
    val latitude: Double?,
    val longitude: Double?
)
