package ch.callador.core.intervention.detail.repository

import androidx.lifecycle.LiveData
import ch.callador.core.background_location.model.GpsInfo
import ch.callador.core.generic.live_data.StateData
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.transports.enums.TransportType

/**
 * fetchBy posts loading, then the detail or the error, to interventionStateLiveData.
 * changeUserStatus only sends the change; it posts nothing.
 */
interface InterventionDetailRepository {
    fun interventionStateLiveData(): LiveData<StateData<InterventionDetail>>

    suspend fun fetchBy(interventionId: Int)

    /**
     * transportType is null when the new status needs no transport.
     */
    suspend fun changeUserStatus(
        interventionId: Int,
        nextUserStatusId: Int,
        transportType: TransportType?,
        gpsInfo: GpsInfo
    )
}
