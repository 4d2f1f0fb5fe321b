package com.callador.momentum.intervention.detail.additional_info.converter

import ch.callador.core.generic.data_class.StringPair
import ch.callador.core.intervention.detail.model.InterventionAdditionalInfo
import ch.callador.core.intervention.detail.model.InterventionDetail

import com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoDisplayModel
import com.callador.momentum.intervention.detail.additional_info.display_model.InterventionDetailAdditionalInfoItemDisplayModel

/**
 * Pairs each additional information with the value of the same key in storedAdditionalInfo (the
 * values last seen); a key seen for the first time has no old value.
 */
fun InterventionDetail.toInterventionAdditionalInfoDisplayModel(
    storedAdditionalInfo: List<InterventionAdditionalInfo>?
): InterventionDetailAdditionalInfoDisplayModel =
    InterventionDetailAdditionalInfoDisplayModel(
        additionalInfo.orEmpty().map { info ->
            InterventionDetailAdditionalInfoItemDisplayModel(
                info.key,
                StringPair(info.value, storedAdditionalInfo?.firstOrNull { it.key == info.key }?.value)
            )
        }
    )
