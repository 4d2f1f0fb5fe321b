/*
 * Builds the arguments for the areas screen and navigates there from the groups screen, either for
 * the whole engagement profile or for one of its groups. Both paths use the same navigation action
 * through navigate.
 */
package com.callador.momentum.engagement_management.groups.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import ch.callador.core.engagement_management.groups.model.Group

import com.callador.momentum.R
import com.callador.momentum.engagement_management.areas.enums.AreasViewType
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter

class GroupsRouter(private val navController: NavController) : BaseRouter() {

    /**
     * The areas of the whole engagement profile.
     */
    fun navigateToAreas(engagementProfileUuid: String) {
        // There is no GROUP key, so the areas screen's parentGroup is null and its title falls
        // back past a group name.
        navigate(bundleOf(
            ArgumentsKeys.AREA_VIEW_TYPE.key to AreasViewType.AREAS,
            ArgumentsKeys.ENGAGEMENT_PROFILE_UUID.key to engagementProfileUuid
        ))
    }

    /**
     * The areas chosen inside one group of the engagement profile.
     */
    fun navigateToGroupAreas(engagementProfileUuid: String, group: Group) {
        // The areas screen reads GROUP back with getSerializable and uses it as parentGroup.
        navigate(bundleOf(
            ArgumentsKeys.AREA_VIEW_TYPE.key to AreasViewType.AREAS_IN_GROUPS,
            ArgumentsKeys.ENGAGEMENT_PROFILE_UUID.key to engagementProfileUuid,
            ArgumentsKeys.GROUP.key to group
        ))
    }

    private fun navigate(bundle: android.os.Bundle) {
        navController.navigate(R.id.action_groupsFragment_to_areasFragment, bundleWithBackEnabledAnd(bundle))
    }
}
