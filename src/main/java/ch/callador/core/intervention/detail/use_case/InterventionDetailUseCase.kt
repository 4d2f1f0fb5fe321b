package ch.callador.core.intervention.detail.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.transports.enums.TransportType

/**
 * The detail of one intervention and the change of the user's status in it. Both suspend
 * functions throw what the repository throws.
 */
interface InterventionDetailUseCase {
    fun interventionStateLiveData(): LiveData<StateData<InterventionDetail>>

    suspend fun fetchBy(interventionId: Int)

    /**
     * Sends the new status, then fetches the detail again so the new status is shown.
     */
    suspend fun changeUserStatus(
        interventionId: Int,
        nextUserStatusId: Int,
        transportType: TransportType?,
        gpsInfo: GpsInfo
    )
}
