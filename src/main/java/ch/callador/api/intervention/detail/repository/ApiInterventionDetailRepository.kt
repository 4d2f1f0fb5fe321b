package ch.callador.api.intervention.detail.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiInterventions
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.intervention.detail.converter.toInterventionDetail
import ch.callador.api.intervention.detail.model.InterventionUserStatusBodyDto
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.generic.live_data.postErrorState
import ch.callador.core.generic.live_data.postLoadingState
import ch.callador.core.generic.live_data.postSuccessState
import ch.callador.core.intervention.attendees.status.repository.AttendeesStatusRepository
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.repository.InterventionDetailRepository
import ch.callador.core.intervention.transports.enums.TransportType

/**
 * Every repository of one intervention shares its state LiveData (see instance), so a fetch made
 * through one of them (after a status change, say) reaches the observers of all of them.
 */
class ApiInterventionDetailRepository private constructor(
    private val apiClient: ApiClient,
    private val attendeesStatusRepository: AttendeesStatusRepository,
    private val interventionLiveData: MutableLiveData<StateData<InterventionDetail>>
) : InterventionDetailRepository {

    override fun interventionStateLiveData(): LiveData<StateData<InterventionDetail>> = interventionLiveData

    /**
     * The user status is resolved against the intervention's statuses, which are loaded first.
     * Any failure is posted as the error state; nothing is thrown.
     */
    override suspend fun fetchBy(interventionId: Int) {
        interventionLiveData.postLoadingState()
        try {
            val statuses = attendeesStatusRepository.getAttendeesStatus(interventionId)
            val response = apiClient.retrofit.create(ApiInterventions::class.java).getIntervention(interventionId)
            response.throwExceptionIfNeeded()
            interventionLiveData.postSuccessState(response.body()!!.toInterventionDetail(statuses))
        } catch (exception: Exception) {
            interventionLiveData.postErrorState(exception)
        }
    }

    /**
     * Throws when the server refuses the change.
     */
    override suspend fun changeUserStatus(
        interventionId: Int,
        nextUserStatusId: Int,
        transportType: TransportType?,
        gpsInfo: GpsInfo
    ) {
        val body = InterventionUserStatusBodyDto(
            statusId = nextUserStatusId,
            transportType = transportType?.name,
            latitude = gpsInfo.latitude,
            longitude = gpsInfo.longitude,
            altitude = gpsInfo.altitude,
            accuracy = gpsInfo.accuracy,
            timeInMillis = gpsInfo.timeInMillis
        )
        apiClient.retrofit.create(ApiInterventions::class.java)
            .changeUserStatus(interventionId, body)
            .throwExceptionIfNeeded()
    }

    companion object {
        private val stateByIntervention = mutableMapOf<Int, MutableLiveData<StateData<InterventionDetail>>>()

        /**
         * A new repository on the given client, sharing the state LiveData of the intervention
         * with every other repository made for the same interventionId.
         */
        fun instance(
            apiClient: ApiClient,
            interventionId: Int,
            attendeesStatusRepository: AttendeesStatusRepository
        ): ApiInterventionDetailRepository {
            val state = synchronized(stateByIntervention) {
                stateByIntervention.getOrPut(interventionId) { MutableLiveData() }
            }
            return ApiInterventionDetailRepository(apiClient, attendeesStatusRepository, state)
        }
    }
}
