package com.callador.momentum.legacy.frag.dae.router

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.navigation.BaseRouter
import com.callador.momentum.legacy.model.TypePoi

/**
 * The defibrillator screens: the container's list and map open a detail, the detail opens its
 * defibrillator on the map. The defibrillator is passed under [ARGUMENT_DAE].
 */
class DaeRouter(private val navController: NavController) : BaseRouter() {

    /** From the DAE container (navigation_dae), whose list and map pages call it. */
    fun navigateToDetail(poi: TypePoi) {
        navController.navigate(R.id.action_navigation_dae_to_daeDetailFragment, bundleWithBackEnabledAnd(bundleOf(ARGUMENT_DAE to poi)))
    }

    /** From the detail (daeDetailFragment). */
    fun navigateToMap(poi: TypePoi) {
        navController.navigate(R.id.action_daeDetailFragment_to_daeMapFragment, bundleWithBackEnabledAnd(bundleOf(ARGUMENT_DAE to poi)))
    }

    companion object {
        const val ARGUMENT_DAE = "dae"
    }
}
