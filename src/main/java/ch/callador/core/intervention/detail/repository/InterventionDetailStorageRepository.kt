package ch.callador.core.intervention.detail.repository

import ch.callador.core.intervention.detail.model.InterventionDetail

/**
 * Local store of intervention details, one per intervention id; save replaces the stored one.
 */
interface InterventionDetailStorageRepository {
    fun get(interventionId: Int): InterventionDetail?

    fun save(interventionDetail: InterventionDetail)
}
