package ch.callador.core.intervention.creation.use_case

import ch.callador.core.globals.services.gps.GpsService
import ch.callador.core.intervention.detail.repository.InterventionDetailRepository

class CreateInterventionUseCaseImpl(
    private val interventionDetailRepository: InterventionDetailRepository,
    private val gpsService: GpsService
) : CreateInterventionUseCase {

    /**
     * No transport goes with this status change. The detail is fetched again afterwards, so the
     * detail page shows the new status.
     */
    override suspend fun create(interventionId: Int, missionCreationStatusId: Int) {
        interventionDetailRepository.changeUserStatus(
            interventionId = interventionId,
            nextUserStatusId = missionCreationStatusId,
            transportType = null,
            gpsInfo = gpsService.locationAsGpsInfo
        )
        interventionDetailRepository.fetchBy(interventionId)
    }
}
