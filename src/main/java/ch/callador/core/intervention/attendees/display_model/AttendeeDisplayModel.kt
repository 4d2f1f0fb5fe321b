/*
 * Carries one attendee's presentation data for an intervention, including the optional phone,
 * role, statuses and location and the checked and selected flags. It implements Serializable, so
 * it can go where Java serialization is used.
 */
package ch.callador.core.intervention.attendees.display_model

import java.io.Serializable

data class AttendeeDisplayModel(
    val id : String,
    val userId : Int,
    val interventionId : Int,
    val name : String,
    val phone : String?,
    val icon : String?,
    val isPicket : Boolean,
    val inCharge : AttendeeRoleDisplayModel?,
    val status : AttendeeStatusesDisplayModel?,
    val groups : String?,
    val location : AttendeeLocationDisplayModel?,
    val checked : Boolean,
    val selected : Boolean
) : Serializable
