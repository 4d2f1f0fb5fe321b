/*
 * Moves between the legacy emergency screens through NavController actions, each valid only from
 * its source screen, or NavController throws IllegalArgumentException. Forward moves send the
 * back-enabled bundle, with the intervention id under ArgumentsKeys.INTERVENTION_ID when the
 * target needs it. The collaborators screen is reached from the detail or the can't-accept screen.
 * The two moves back to the list send no bundle.
 */
package com.callador.momentum.legacy.frag.emergency.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter
import com.callador.momentum.legacy.frag.emergency.EmergencyFragCantAcceptDirections
import com.callador.momentum.legacy.frag.emergency.EmergencyFragDetailDirections

/**
 * The old emergencies: list, detail, accepted or can't accept, and the intervention's
 * collaborators. The emergency shown is Globals.arCurrentIntervention.
 */
class EmergencyRouter(private val navController: NavController) : BaseRouter() {

    fun navigateFromListToDetail() {
        navController.navigate(R.id.action_emergencyFragList_to_emergencyFragDetail, bundleWithBackEnabled())
    }

    fun navigateFromDetailToAccepted() {
        // Only the action id is taken from the directions; the arguments come from the bundle
        // built here.
        navController.navigate(EmergencyFragDetailDirections.actionEmergencyFragDetailToEmergencyFragAccepted().actionId, bundleWithBackEnabled())
    }

    /**
     * showCollaborators goes under its own key beside the intervention id, for the can't-accept
     * screen to read.
     */
    fun navigateFromDetailToCantAccept(interventionId: Int, showCollaborators: Boolean) {
        navController.navigate(
            EmergencyFragDetailDirections.actionEmergencyFragDetailToEmergencyFragCantAccept().actionId,
            bundleWithBackEnabledAnd(bundleOf(
                ArgumentsKeys.INTERVENTION_ID.key to interventionId,
                ArgumentsKeys.SHOW_COLLABORATORS.key to showCollaborators
            ))
        )
    }

    /**
     * Same target as navigateFromRefusedToAttendees, but a different action, because each action
     * belongs to its own source screen.
     */
    fun navigateFromDetailToAttendees(interventionId: Int) {
        navController.navigate(
            EmergencyFragDetailDirections.actionEmergencyFragDetailToCollaboratorsFragment().actionId,
            bundleWithBackEnabledAnd(bundleOf(ArgumentsKeys.INTERVENTION_ID.key to interventionId))
        )
    }

    fun navigateFromRefusedToAttendees(interventionId: Int) {
        navController.navigate(
            EmergencyFragCantAcceptDirections.actionEmergencyFragCantAcceptToCollaboratorsFragment().actionId,
            bundleWithBackEnabledAnd(bundleOf(ArgumentsKeys.INTERVENTION_ID.key to interventionId))
        )
    }

    /** The action pops back to the list (popUpTo the list, inclusive). */
    fun navigateBackFromCantAcceptToList() {
        // The directions object carries the action and its own arguments; no back-enabled bundle
        // is added.
        navController.navigate(EmergencyFragCantAcceptDirections.actionEmergencyFragCantAcceptToEmergencyFragList())
    }

    /** The action pops back to the list (popUpTo the list, inclusive). */
    fun navigateBackFromAcceptedToList() {
        // Only the action id, so the list opens with no arguments.
        navController.navigate(R.id.action_emergencyFragAccepted_to_emergencyFragList)
    }
}
