/*
 * Supplies the navigation action that opens this areas screen again from itself, with no arguments
 * attached.
 */
package com.callador.momentum.engagement_management.timeframe.areas

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callador.momentum.R

class TimeFrameAreasFragmentDirections private constructor() {
    companion object {
        fun actionTimeFrameAreasFragmentSelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_timeFrameAreasFragment_self)
    }
}
