package ch.callador.core.intervention.detail.model

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

/**
 * The user's current status in an intervention and the statuses it may move on to. next is null
 * when the server sends none; nextButtonLabel is the button text used when several are offered.
 */
data class InterventionUserStatus(
    val current: AttendeesStatus,
    val nextButtonLabel: String?,
    val next: List<AttendeesStatus>?
)
