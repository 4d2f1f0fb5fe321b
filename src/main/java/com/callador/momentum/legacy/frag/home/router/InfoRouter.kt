package com.callador.momentum.legacy.frag.home.router

import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.navigation.BaseRouter

/**
 * Every action id here starts from the info screen (HomeFragInfo) and opens a web page with a back
 * button.
 */
class InfoRouter(private val navController: NavController) : BaseRouter() {

    fun navigateToNews() = navigateTo(R.id.action_homeFragInfo_to_navigation_news)

    fun navigateToFaq() = navigateTo(R.id.action_homeFragInfo_to_navigation_faq)

    fun navigateToDocuments() = navigateTo(R.id.action_homeFragInfo_to_navigation_documents)

    fun navigateToYammer() = navigateTo(R.id.action_homeFragInfo_to_navigation_yammer)

    private fun navigateTo(actionId: Int) {
        navController.navigate(actionId, bundleWithBackEnabled())
    }
}
