package com.callador.momentum.intervention.detail.additional_info.display_model

import ch.callador.core.generic.data_class.StringPair

/**
 * One additional information: its key (also its title) and its value with the value last seen.
 */
data class InterventionDetailAdditionalInfoItemDisplayModel(
    val key: String,
    val value: StringPair
)
