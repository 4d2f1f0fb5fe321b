package ch.callador.core.intervention.attendees.model

/**
 * One attendee of one intervention. id is unique per attendee and intervention; userId is the
 * person's id, the one sent when statuses are changed or actions submitted.
 */
data class Attendee(
    val id: String,
    val userId: Int,
    val interventionId: Int,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val picket: Boolean,
    val roles: List<AttendeeRole>,
    val status: AttendeeStatuses?,
    val groupIconName: String?,
    val groups: List<AttendeeGroup>?,
    val latitude: Double?,
    val longitude: Double?,
    val checked: Boolean,
    val selected: Boolean
)
