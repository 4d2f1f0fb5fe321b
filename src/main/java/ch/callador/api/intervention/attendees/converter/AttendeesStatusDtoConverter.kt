/*
 * Turns the event's status DTOs into core AttendeesStatus values, resolving the numeric type
 * against ResolverStatusTypeEnum and copying both labels. The list conversion drops every status
 * for which the single conversion returns null.
 */
package ch.callador.api.intervention.attendees.converter

import ch.callador.api.intervention.attendees.model.AttendeesStatusDto
import ch.callador.api.intervention.attendees.model.AttendeesStatusLabelDto
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.model.AttendeesStatusLabel
import ch.callador.core.intervention.status.enums.ResolverStatusTypeEnum

/**
 * Statuses of a type the app doesn't know are dropped.
 */
fun List<AttendeesStatusDto>.toAttendeesStatuses(): List<AttendeesStatus> = mapNotNull { it.toAttendeesStatus() }

/**
 * Null when type is not the id of a ResolverStatusTypeEnum.
 */
fun AttendeesStatusDto.toAttendeesStatus(): AttendeesStatus? {
    // Linear search over the enum entries. For example, a type of 7 with no entry whose id is 7
    // returns null, and the status is dropped.
    val statusType = ResolverStatusTypeEnum.values().firstOrNull { it.id == type } ?: return null
    return AttendeesStatus(
        id = id,
        name = name,
        type = statusType,
        color = color,
        labelWhenCurrent = labelWhenCurrent.toAttendeesStatusLabel(),
        labelWhenNext = labelWhenNext.toAttendeesStatusLabel(),
        transportRequired = transportRequired,
        showAttendeeList = showAttendeeList
    )
}

/**
 * Labels are copied as they are, so a null text stays null.
 */
private fun AttendeesStatusLabelDto.toAttendeesStatusLabel() = AttendeesStatusLabel(text = text, visible = visible)
