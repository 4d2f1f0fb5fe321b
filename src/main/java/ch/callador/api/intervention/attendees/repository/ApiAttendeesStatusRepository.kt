package ch.callador.api.intervention.attendees.repository

import ch.callador.api.api.ApiAttendees
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.intervention.attendees.converter.toAttendeesStatuses
import ch.callador.core.intervention.attendees.status.model.AttendeesStatus
import ch.callador.core.intervention.attendees.status.repository.AttendeesStatusRepository

/**
 * The statuses of an intervention's event are fetched once and then kept for the app's lifetime,
 * shared by every repository instance() gives (the detail, the attendees and the filters ask for them).
 */
class ApiAttendeesStatusRepository private constructor(
    private val apiClient: ApiClient
) : AttendeesStatusRepository {

    /**
     * Throws when the request fails; a failed fetch caches nothing.
     */
    override suspend fun getAttendeesStatus(interventionId: Int): List<AttendeesStatus> {
        synchronized(statusesByIntervention) { statusesByIntervention[interventionId] }?.let { return it }

        val response = apiClient.retrofit.create(ApiAttendees::class.java).getAttendeesStatus(interventionId)
        response.throwExceptionIfNeeded()
        val statuses = response.body()!!.statuses.toAttendeesStatuses()
        synchronized(statusesByIntervention) { statusesByIntervention[interventionId] = statuses }
        return statuses
    }

    companion object {
        private val statusesByIntervention = mutableMapOf<Int, List<AttendeesStatus>>()

        /**
         * A repository on the given client, reading and filling the shared statuses cache.
         */
        fun instance(apiClient: ApiClient): ApiAttendeesStatusRepository = ApiAttendeesStatusRepository(apiClient)
    }
}
