/*
 * iconName is lower-cased and underscored into groupIconName.
 */
package ch.callador.api.intervention.attendees.model

internal data class AttendeeInterventionGroupDto(val id: Int,
                                                 val name: String,
                                                 val iconName: String?)
