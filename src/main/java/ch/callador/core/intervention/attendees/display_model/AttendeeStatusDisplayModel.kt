/*
 * Serializable status label for display: id, name, optional color and its resolver status type.
 */
package ch.callador.core.intervention.attendees.display_model

import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum
import java.io.Serializable

data class AttendeeStatusDisplayModel(
    val id: Int,
    val name: String,
    val color: String?,
    val type: ResolverStatusTypeEnum
) : Serializable
