package com.callador.momentum.intervention.detail.mission_information.utils

import ch.callador.core.intervention.detail.enums.InterventionDetailItemType

/**
 * Told by RecyclerViewItemVisibilityChecker about each row the user has seen.
 */
interface Callback {
    fun onItemViewed(type: InterventionDetailItemType)
}
