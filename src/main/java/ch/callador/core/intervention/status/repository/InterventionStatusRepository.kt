package ch.callador.core.intervention.status.repository

import ch.callador.core.intervention.status.enums.InterventionStatusEnum

/**
 * The intervention statuses that can be used to filter the interventions list.
 */
interface InterventionStatusRepository {
    fun getAll(): List<InterventionStatusEnum>
}
