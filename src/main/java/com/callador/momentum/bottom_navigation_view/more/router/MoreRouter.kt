/*
 * Moves from the more screen to its destinations using fixed navigation action ids. Each call goes
 * straight to the NavController with the bundle from BaseRouter's bundleWithBackEnabled. The
 * intervention call picks one of two destinations based on a Globals setting. The onboarding guide
 * call adds an OnboardingDto argument through bundleWithBackEnabledAnd. Each action id must be
 * resolvable from the NavController's current destination, or navigate throws.
 */
package com.callador.momentum.bottom_navigation_view.more.router

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.callador.momentum.R
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.navigation.BaseRouter
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.startup.on_boarding.model.slides.OnboardingDto

class MoreRouter(private val navController: NavController) : BaseRouter() {

    fun navigateToHome() = navigateTo(R.id.action_moreFragment_to_navigation_home)

    fun navigateToCall() = navigateTo(R.id.action_moreFragment_to_navigation_call)

    fun navigateToRate() = navigateTo(R.id.action_moreFragment_to_navigation_rate)

    /**
     * useOldEmergencies is checked with the given context on each call. True leads to the
     * emergencies destination and false to the interventions destination.
     */
    fun navigateToIntervention(context: Context) {
        if (Globals.getInstance().useOldEmergencies(context)) {
            navigateTo(R.id.action_moreFragment_to_navigation_emergencies)
        } else {
            navigateTo(R.id.action_moreFragment_to_navigation_interventions)
        }
    }

    fun navigateToNews() = navigateTo(R.id.action_moreFragment_to_navigation_news)

    fun navigateToDocument() = navigateTo(R.id.action_moreFragment_to_navigation_documents)

    fun navigateToFaq() = navigateTo(R.id.action_moreFragment_to_navigation_faq)

    fun navigateToCredits() = navigateTo(R.id.action_moreFragment_to_navigation_credits)

    fun navigateToInfo() = navigateTo(R.id.action_moreFragment_to_navigation_app_info)

    fun navigateToDae() = navigateTo(R.id.action_moreFragment_to_navigation_dae)

    fun navigateToDashboard() = navigateTo(R.id.action_moreFragment_to_navigation_dashboard)

    fun navigateToFrGuide() = navigateTo(R.id.action_moreFragment_to_navigation_fr_guide)

    fun navigateToNationalGuide() = navigateTo(R.id.action_moreFragment_to_navigation_national_guide)

    /**
     * bundleOf stores the dto under the ONBOARDING_ADAPTER_CONFIGURATION key. It throws if the
     * value's type cannot be put into a Bundle.
     */
    fun navigateToOnboardingGuide(onboardingAdapterConfiguration: OnboardingDto)  {
        val bundle = bundleOf(
            ArgumentsKeys.ONBOARDING_ADAPTER_CONFIGURATION.key to onboardingAdapterConfiguration
        )
        // Calls navigate directly instead of navigateTo, because this destination needs the extra
        // argument merged into the back-enabled bundle.
        navController.navigate(
            R.id.action_moreFragment_to_navigation_onboarding_guide,
            bundleWithBackEnabledAnd(bundle)
        )
    }

    fun navigateToYammer() = navigateTo(R.id.action_moreFragment_to_navigation_yammer)

    /**
     * Shared by every destination that takes no arguments. Each of these gets the same bundle from
     * bundleWithBackEnabled.
     */
    private fun navigateTo(actionId: Int) {
        navController.navigate(
            actionId,
            bundleWithBackEnabled()
        )
    }
}
