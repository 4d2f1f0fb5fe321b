/*
 * Opens the groups screen for an engagement profile, passing its uuid and name under the keys
 * GroupsFragment reads.
 */
package com.callador.momentum.engagement_management.list.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import ch.callador.core.engagement_management.list.model.EngagementProfile

import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter

class EngagementProfilesRouter(private val navController: NavController) : BaseRouter() {

    /**
     * The groups and areas of the profile; its name goes along as the title.
     */
    fun navigateToGroups(engagementProfile: EngagementProfile) {
        // GroupsFragment uses the name as its toolbar title and falls back to its own default when
        // the name is blank.
        val bundle = bundleOf(
            ArgumentsKeys.ENGAGEMENT_PROFILE_UUID.key to engagementProfile.uuid,
            ArgumentsKeys.ENGAGEMENT_PROFILE.key to engagementProfile.name
        )
        navController.navigate(R.id.action_engagementProfilesFragment_to_groupsFragment, bundleWithBackEnabledAnd(bundle))
    }
}
