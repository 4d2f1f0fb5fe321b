/*
 * Merges intervention details into a local store keyed by intervention id, so the stored copy
 * keeps the values the user has already seen. A freshly received detail goes through the
 * one-argument update, which only brings the set of fields in line with it. Marking items as seen
 * goes through the three-argument update, which copies those values in. Both updates read the
 * stored copy, merge the new detail into it and save the result back.
 */
package ch.callador.core.intervention.detail.use_case

import ch.callador.core.intervention.detail.converter.addNewFieldsFrom
import ch.callador.core.intervention.detail.converter.removeNotUsedFieldsFrom
import ch.callador.core.intervention.detail.converter.updateViewedFields
import ch.callador.core.intervention.detail.enums.InterventionDetailItemType
import ch.callador.core.intervention.detail.model.InterventionDetail
import ch.callador.core.intervention.detail.repository.InterventionDetailStorageRepository

class InterventionDetailStorageUseCaseImpl(
    private val interventionDetailStorageRepository: InterventionDetailStorageRepository
) : InterventionDetailStorageUseCase {

    override fun getInterventionDetail(interventionId: Int): InterventionDetail? =
        interventionDetailStorageRepository.get(interventionId)

    /**
     * The first detail of an intervention is stored as it is.
     */
    override fun update(interventionDetail: InterventionDetail) {
        // Every call saves, even when nothing changed; the safe-call chain falls back to the new
        // detail only when no copy is stored.
        val stored = interventionDetailStorageRepository.get(interventionDetail.id)
        interventionDetailStorageRepository.save(
            stored?.addNewFieldsFrom(interventionDetail)?.removeNotUsedFieldsFrom(interventionDetail)
                ?: interventionDetail
        )
    }

    /**
     * With nothing stored yet, interventionDetail itself is stored.
     */
    override fun update(
        interventionDetail: InterventionDetail,
        viewedItems: List<InterventionDetailItemType>,
        additionalInfoViewedItems: List<String>
    ) {
        // With this fallback the first call merges the detail into itself, so the stored copy
        // simply equals the new detail.
        val stored = interventionDetailStorageRepository.get(interventionDetail.id) ?: interventionDetail
        interventionDetailStorageRepository.save(
            stored.updateViewedFields(interventionDetail, viewedItems, additionalInfoViewedItems)
        )
    }
}
