package com.callador.momentum.intervention.detail.display_model

import ch.callador.core.generic.data_class.StringPair

/**
 * The contact of an intervention; each field holds its current value and the one last seen.
 */
data class InterventionDetailContactDisplayModel(
    val name: StringPair,
    val address: StringPair,
    val phone: StringPair
)
