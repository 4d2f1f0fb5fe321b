/*
 * Gives the navigation actions out of the emergency detail screen, to the can't-accept, accepted
 * and collaborators screens. Each function returns an ActionOnlyNavDirections holding just the
 * action id, so no arguments are passed along.
 */
package com.callador.momentum.legacy.frag.emergency

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.callador.momentum.R

/**
 * Never instantiated; callers use the companion functions directly.
 */
class EmergencyFragDetailDirections private constructor() {
  companion object {
    fun actionEmergencyFragDetailToEmergencyFragCantAccept(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emergencyFragDetail_to_emergencyFragCantAccept)

    fun actionEmergencyFragDetailToEmergencyFragAccepted(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emergencyFragDetail_to_emergencyFragAccepted)

    fun actionEmergencyFragDetailToCollaboratorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emergencyFragDetail_to_collaboratorsFragment)
  }
}
