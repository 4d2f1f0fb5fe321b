package com.callador.momentum.intervention.detail.display_model

/**
 * Represents the DAE part of the intervention detail display model.
 *
 * @property show Indicates if this part is enabled or not.
 */
data class InterventionDetailDAEDisplayModel(val show: Boolean)
