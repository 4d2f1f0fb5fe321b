package com.callador.momentum.intervention.detail.additional_info.display_model

/**
 * The additional information of an intervention, one item per key, in the server's order.
 */
data class InterventionDetailAdditionalInfoDisplayModel(
    val items: List<InterventionDetailAdditionalInfoItemDisplayModel>
)
