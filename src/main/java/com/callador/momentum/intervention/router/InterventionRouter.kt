/*
 * Wraps one NavController for the interventions flow. Most methods map to a single action id and
 * pack their arguments under ArgumentsKeys, merged through the base router's bundle helpers. Each
 * action is valid only from its own source destination; called from any other, navigate throws.
 * Two methods bypass the graph: one starts the mission creation activity and one shows a bottom
 * dialog.
 */
package com.callador.momentum.intervention.router

import android.content.Context

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import ch.callador.core.intervention.attendees.status.model.AttendeesStatus

import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter
import com.callador.momentum.intervention.attendees.container_view.AttendeesContainerFragment
import com.callador.momentum.intervention.creation.InterventionCreationContainerActivity
import com.callador.momentum.intervention.detail.display_model.InterventionDetailCoordinatesDisplayModel
import com.callador.momentum.intervention.user_status.change_status.advanced_status_selector.AdvancedStatusSelectorBottomDialogFragment
import com.callador.momentum.intervention.user_status.display_model.UserStatusDisplayModel

/**
 * Navigation of the interventions screens: list, filters, detail, attendees, DAE, mission creation
 * and the alerting of resolvers. Every destination opened here shows a back button.
 */
class InterventionRouter(private val navController: NavController) : BaseRouter() {

    /**
     * Valid only from the interventions list destination; the detail screen reads the id under
     * INTERVENTION_ID.
     */
    fun navigateFromListToPreview(interventionId: Int) {
        navController.navigate(
            R.id.action_interventionsFragment_to_interventionDetailContainerFragment,
            bundleWithBackEnabledAnd(bundleOf(ArgumentsKeys.INTERVENTION_ID.key to interventionId))
        )
    }

    /**
     * The context is not used; only the nav action matters.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToInterventionFilters(context: Context) {
        navController.navigate(R.id.action_interventionsFragment_to_interventionsFiltersFragment, bundleWithBackEnabled())
    }

    /**
     * Opens the attendees screen on its map; the attendees are shown on it only when displayAttendees.
     */
    fun navigateFromDetailToMap(
        interventionId: Int,
        interventionTitle: String,
        interventionCoordinates: InterventionDetailCoordinatesDisplayModel,
        isInterventionLocationRough: Boolean,
        displayAttendees: Boolean,
        userCanTakePartInIntervention: Boolean
    ) = navigateToAttendeesContainer(
        AttendeesContainerFragment.MAP, interventionId, interventionTitle, interventionCoordinates,
        isInterventionLocationRough, displayAttendees, userCanTakePartInIntervention
    )

    /**
     * Opens the same attendees container as the map route, but starts on the list and always
     * passes showAttendees as true.
     */
    fun navigateFromDetailToAttendees(
        interventionId: Int,
        interventionTitle: String,
        interventionCoordinates: InterventionDetailCoordinatesDisplayModel,
        isInterventionLocationRough: Boolean,
        userCanTakePartInIntervention: Boolean
    ) = navigateToAttendeesContainer(
        AttendeesContainerFragment.LIST, interventionId, interventionTitle, interventionCoordinates,
        isInterventionLocationRough, true, userCanTakePartInIntervention
    )

    /**
     * userCanTakePartInIntervention from the callers arrives here as userCanDoActionsOnAttendees
     * and is stored under USER_CAN_DO_ACTIONS_ON_ATTENDEES.
     */
    private fun navigateToAttendeesContainer(
        startView: String,
        interventionId: Int,
        interventionTitle: String,
        interventionCoordinates: InterventionDetailCoordinatesDisplayModel,
        isInterventionLocationRough: Boolean,
        showAttendees: Boolean,
        userCanDoActionsOnAttendees: Boolean
    ) {
        // bundleOf throws for any value it cannot store, so the coordinates model must be a type a
        // Bundle accepts.
        val bundle = bundleOf(
            ArgumentsKeys.START_VIEW.key to startView,
            ArgumentsKeys.INTERVENTION_ID.key to interventionId,
            ArgumentsKeys.INTERVENTION_TITLE.key to interventionTitle,
            ArgumentsKeys.INTERVENTION_COORDINATES.key to interventionCoordinates,
            ArgumentsKeys.INTERVENTION_IS_ROUGH_COORDINATES.key to isInterventionLocationRough,
            ArgumentsKeys.SHOW_ATTENDEES.key to showAttendees,
            ArgumentsKeys.USER_CAN_DO_ACTIONS_ON_ATTENDEES.key to userCanDoActionsOnAttendees
        )
        // Valid only from the detail container destination, which is where both the map and list
        // routes start.
        navController.navigate(
            R.id.action_interventionDetailContainerFragment_to_attendeesContainerFragment,
            bundleWithBackEnabledAnd(bundle)
        )
    }

    fun navigateFromDetailToDAE() {
        // Takes no arguments beyond the back-enabled flag.
        navController.navigate(R.id.action_interventionDetailContainerFragment_to_navigation_dae, bundleWithBackEnabled())
    }

    /**
     * The context is not used; the filters screen gets only the intervention id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToAttendeesFilters(context: Context, interventionId: Int) {
        navController.navigate(
            R.id.action_attendeesContainerFragment_to_attendeesFiltersFragment,
            bundleWithBackEnabledAnd(bundleOf(ArgumentsKeys.INTERVENTION_ID.key to interventionId))
        )
    }

    /**
     * The resolvers of one group; groupName is a string resource name or a plain text.
     */
    fun navigateToAlertableResolvers(groupId: Int, groupName: String) {
        // The source is the alert screen destination; the groups list is a child fragment of it,
        // so it navigates from there. The receiving screen must handle a groupName that is either
        // a resource name or plain text.
        navController.navigate(
            R.id.action_alertResolversFragment_to_alertableResolversFragment,
            bundleWithBackEnabledAnd(
                bundleOf(ArgumentsKeys.GROUP_ID.key to groupId, ArgumentsKeys.GROUP_NAME.key to groupName)
            )
        )
    }

    /**
     * The mission creation page; nextUserStatus is the mission-created status the user moves to.
     */
    fun openMissionCreation(context: Context, interventionId: Int, nextUserStatus: AttendeesStatus) {
        // Starts a separate activity, so this navController's back stack is left unchanged.
        InterventionCreationContainerActivity.start(context, interventionId, nextUserStatus)
    }

    fun openAdvancedNextStatusSelector(
        fragmentManager: FragmentManager,
        interventionId: Int,
        userStatus: List<UserStatusDisplayModel>,
        listener: AdvancedStatusSelectorBottomDialogFragment.OnStatusSelectedListener
    ) {
        // The listener is handed to the dialog, and the tag is the class's simple name; a new
        // dialog is created on every call.
        AdvancedStatusSelectorBottomDialogFragment.newInstance(interventionId, userStatus, listener)
            .show(fragmentManager, AdvancedStatusSelectorBottomDialogFragment::class.java.simpleName)
    }
}
