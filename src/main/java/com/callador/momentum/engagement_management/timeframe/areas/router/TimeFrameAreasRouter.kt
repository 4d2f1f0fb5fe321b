/*
 * Moves from one areas screen into the sub-areas of a chosen area, keeping the group the time
 * frame belongs to.
 */
package com.callador.momentum.engagement_management.timeframe.areas.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import ch.callador.core.engagement_management.areas.model.Area
import ch.callador.core.engagement_management.groups.model.Group

import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter

class TimeFrameAreasRouter(private val navController: NavController) : BaseRouter() {

    /**
     * Opens the sub-areas of area, still inside the time frame's group.
     */
    fun navigateToArea(area: Area, group: Group) {
        // Area and group go into the bundle as they are, so bundleOf accepts them only if their
        // types can be stored in a Bundle.
        val bundle = bundleOf(ArgumentsKeys.AREA.key to area, ArgumentsKeys.GROUP.key to group)
        // The arguments pass through bundleWithBackEnabledAnd before the navigation runs.
        navController.navigate(R.id.action_timeFrameAreasFragment_self, bundleWithBackEnabledAnd(bundle))
    }
}
