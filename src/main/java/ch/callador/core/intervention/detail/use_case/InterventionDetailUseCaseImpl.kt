/*
 * Forwards the detail LiveData and every fetch to the repository, and follows each status change
 * with a fetch of the same intervention. The refreshed detail reaches observers only through the
 * repository's LiveData, because the repository's changeUserStatus posts nothing itself.
 */
package ch.callador.core.intervention.detail.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.repository.InterventionDetailRepository
import ch.callador.core.intervention.transports.enums.TransportType

class InterventionDetailUseCaseImpl(
    private val interventionDetailRepository: InterventionDetailRepository
) : InterventionDetailUseCase {

    override fun interventionStateLiveData(): LiveData<StateData<InterventionDetail>> =
        interventionDetailRepository.interventionStateLiveData()

    override suspend fun fetchBy(interventionId: Int) {
        interventionDetailRepository.fetchBy(interventionId)
    }

    /**
     * A failed change throws before the fetch, so the detail is only refreshed after a change
     * went through.
     */
    override suspend fun changeUserStatus(
        interventionId: Int,
        nextUserStatusId: Int,
        transportType: TransportType?,
        gpsInfo: GpsInfo
    ) {
        interventionDetailRepository.changeUserStatus(interventionId, nextUserStatusId, transportType, gpsInfo)
        // This uses the same interventionId as the change, so the LiveData ends up showing loading
        // and then the intervention that was just changed.
        interventionDetailRepository.fetchBy(interventionId)
    }
}
