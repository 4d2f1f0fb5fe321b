package com.callador.momentum.intervention.detail.container.enums

import com.callador.momentum.R

/**
 * The tabs of the intervention detail, with their titles.
 */
enum class InterventionDetailTabType(val titleResId: Int) {
    MISSION_INFORMATION(R.string.intervention_mission_information),
    ADDITIONAL_INFO(R.string.intervention_additional_info)
}
