/*
 * Converts domain attendees into the display models the list shows, one per attendee in input
 * order. Most fields are copied as they are, but a few are reshaped. The name is built from first
 * and last name, only the first role is kept, and group names are joined into one string. The two
 * coordinates become a location only when both are present, and nested statuses go through private
 * mappers for the current and optional next status.
 */
package com.callador.momentum.intervention.attendees.list.attendees.converter

import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel
import ch.callador.core.intervention.attendees.display_model.AttendeeLocationDisplayModel
import ch.callador.core.intervention.attendees.display_model.AttendeeRoleDisplayModel
import ch.callador.core.intervention.attendees.display_model.AttendeeStatusDisplayModel
import ch.callador.core.intervention.attendees.display_model.AttendeeStatusesDisplayModel
import ch.callador.core.intervention.attendees.model.Attendee
import ch.callador.core.intervention.attendees.model.AttendeeRole
import ch.callador.core.intervention.attendees.model.AttendeeStatuses
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

fun List<Attendee>.toAttendeesDisplayModel(): List<AttendeeDisplayModel> {
    val list = mutableListOf<AttendeeDisplayModel>()

    this.forEach {
        list.add(it.toAttendeeDisplayModel())
    }

    return list
}

fun Attendee.toAttendeeDisplayModel(): AttendeeDisplayModel {
    val id = this.id
    val userId = this.userId
    val interventionId = this.interventionId
    // First name "Ana" and last name "Ruiz" give "Ana Ruiz".
    val name = "${this.firstName} ${this.lastName}"
    val phone = this.phone
    val groupIconName = this.groupIconName
    // An attendee with no roles gets a null role.
    val attendeeRole = this.roles.firstOrNull()?.toAttendeeInCharge()
    val picket = this.picket
    val attendeesStatus = this.status?.toAttendeeStatus()
    // Null groups give null, an empty list gives an empty string, and groups "A" and "B" give "A,
    // B".
    val groupNames = this.groups?.joinToString(separator = ", ") { it.name }
    val location = calculateLocation(this.latitude, this.longitude)
    val checked = this.checked
    val selected = this.selected

    // Arguments are positional, so their order must follow AttendeeDisplayModel's parameters;
    // picket is passed before attendeeRole even though it is computed after it.
    return AttendeeDisplayModel(
        id,
        userId,
        interventionId,
        name,
        phone,
        groupIconName,
        picket,
        attendeeRole,
        attendeesStatus,
        groupNames,
        location,
        checked,
        selected
    )
}

private fun AttendeeRole.toAttendeeInCharge(): AttendeeRoleDisplayModel =
    AttendeeRoleDisplayModel(
        this.name,
        this.color
    )

private fun AttendeeStatuses.toAttendeeStatus(): AttendeeStatusesDisplayModel =
    AttendeeStatusesDisplayModel(
        this.current.toAttendeeStatusDisplayModel(),
        this.next?.toAttendeeStatusDisplayModel()
    )

private fun AttendeesStatus.toAttendeeStatusDisplayModel(): AttendeeStatusDisplayModel =
    AttendeeStatusDisplayModel(
        this.id,
        this.name,
        this.color,
        this.type
    )

private fun List<AttendeesStatus>.toAttendeeStatusDisplayModel(): List<AttendeeStatusDisplayModel> {
    val list = mutableListOf<AttendeeStatusDisplayModel>()

    this.forEach {
        list.add(it.toAttendeeStatusDisplayModel())
    }

    return list
}

private fun calculateLocation(latitude: Double?, longitude: Double?): AttendeeLocationDisplayModel? {
    // A single missing coordinate, such as latitude 46.5 with a null longitude, gives no location.
    return if (latitude != null && longitude != null)
        AttendeeLocationDisplayModel(latitude, longitude)
    else
        null
}
