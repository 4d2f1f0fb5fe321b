/*
 * Gives the two navigation actions out of the can't-accept screen, to the emergency list and to
 * the collaborators screen. Each one wraps only an action id, so no arguments go with it.
 */
package com.callador.momentum.legacy.frag.emergency

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.callador.momentum.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class EmergencyFragCantAcceptDirections private constructor() {
  companion object {
    fun actionEmergencyFragCantAcceptToEmergencyFragList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emergencyFragCantAccept_to_emergencyFragList)

    fun actionEmergencyFragCantAcceptToCollaboratorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emergencyFragCantAccept_to_collaboratorsFragment)
  }
}
