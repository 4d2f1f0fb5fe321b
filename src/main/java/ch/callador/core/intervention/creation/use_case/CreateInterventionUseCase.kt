package ch.callador.core.intervention.creation.use_case

/**
 * Creates the mission of an intervention: the user moves to the mission-creation status offered
 * as next status, sent with the user's current location.
 */
interface CreateInterventionUseCase {
    suspend fun create(interventionId: Int, missionCreationStatusId: Int)
}
