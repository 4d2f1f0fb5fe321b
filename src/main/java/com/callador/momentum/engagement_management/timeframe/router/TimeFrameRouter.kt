/*
 * Navigates from the time-frame screen to the time-slot, groups or areas screens through the
 * NavController. Each action carries the bundle built by BaseRouter's back-enabled helpers, and
 * only the areas route adds data: the chosen Group under the GROUP argument key.
 */
package com.callador.momentum.engagement_management.timeframe.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import ch.callador.core.engagement_management.groups.model.Group

import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter

class TimeFrameRouter( private val navController: NavController,
): BaseRouter() {


    fun navigateToTimeSlot(){
        navController.navigate(R.id.action_timeFrameFragment_to_timeSlotFragment,bundleWithBackEnabled())
    }

    fun navigateFromTimeFrameToGroups(){
        navController.navigate(R.id.action_timeFrameFragment_to_timeFrameGroupsFragment,bundleWithBackEnabled())
    }

    fun navigateFromTimeFrameToAreas(group:Group){
        val bundle=bundleOf(ArgumentsKeys.GROUP.key to group)
        navController.navigate(R.id.action_timeFrameFragment_to_timeFrameAreasFragment,bundleWithBackEnabledAnd(bundle))
    }

}
