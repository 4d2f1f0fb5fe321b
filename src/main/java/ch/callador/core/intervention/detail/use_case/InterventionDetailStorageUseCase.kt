package ch.callador.core.intervention.detail.use_case

import ch.callador.core.intervention.detail.enums.InterventionDetailItemType
import ch.callador.core.intervention.detail.model.InterventionDetail

/**
 * Keeps, per intervention, the detail as the user last saw it, so changed fields can be marked.
 */
interface InterventionDetailStorageUseCase {
    fun getInterventionDetail(interventionId: Int): InterventionDetail?

    /**
     * Stores a newly received detail: fields the stored copy lacks are taken from it, fields it no
     * longer has are dropped, and values already stored are kept.
     */
    fun update(interventionDetail: InterventionDetail)

    /**
     * Marks the given items and additional-info keys as seen: their values are taken from
     * interventionDetail, the other values stay as stored.
     */
    fun update(
        interventionDetail: InterventionDetail,
        viewedItems: List<InterventionDetailItemType>,
        additionalInfoViewedItems: List<String>
    )
}
