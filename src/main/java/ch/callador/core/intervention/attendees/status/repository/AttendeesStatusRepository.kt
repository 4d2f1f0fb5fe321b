package ch.callador.core.intervention.attendees.status.repository

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

/**
 * The statuses an attendee of the intervention can have.
 */
interface AttendeesStatusRepository {
    suspend fun getAttendeesStatus(interventionId: Int): List<AttendeesStatus>
}
