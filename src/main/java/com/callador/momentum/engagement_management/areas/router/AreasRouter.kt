package com.callador.momentum.engagement_management.areas.router

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController

import ch.callador.core.engagement_management.areas.model.Area

import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter

class AreasRouter(private val navController: NavController) : BaseRouter() {

    /**
     * Opens the sub-areas of area with the same profile, view type and group as the current screen
     * (currentArguments).
     */
    fun navigateToArea(area: Area, currentArguments: Bundle) {
        val bundle = Bundle(currentArguments).apply { putAll(bundleOf(ArgumentsKeys.AREA.key to area)) }
        navController.navigate(R.id.action_areasFragment_self, bundleWithBackEnabledAnd(bundle))
    }
}
