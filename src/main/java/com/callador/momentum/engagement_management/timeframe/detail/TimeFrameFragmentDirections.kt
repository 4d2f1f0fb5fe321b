/*
 * Builds argument-free NavDirections for the three navigation actions that leave the time frame
 * screen. The private constructor leaves the companion functions as the only entry point.
 */
package com.callador.momentum.engagement_management.timeframe.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.callador.momentum.R

class TimeFrameFragmentDirections private constructor() {
  companion object {
    fun actionTimeFrameFragmentToTimeSlotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_timeFrameFragment_to_timeSlotFragment)

    fun actionTimeFrameFragmentToTimeFrameGroupsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_timeFrameFragment_to_timeFrameGroupsFragment)

    /**
     * Carries only the action ID, so no group or area is passed along with this direction.
     */
    fun actionTimeFrameFragmentToTimeFrameAreasFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_timeFrameFragment_to_timeFrameAreasFragment)
  }
}
