package com.callador.momentum.startup.on_boarding.model.slides

import com.callador.momentum.startup.on_boarding.initial_setup.pages.InitialSetupAppUsagePageFragment
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

/**
 * A configured information page (title, text, image, background); it can always be swiped and
 * is skippable when its configuration says so.
 */
class BaseOnboardingSlide(
    private val title: String,
    private val description: String,
    private val background: String,
    private val icon: String,
    isSkippable: Boolean
) : OnboardingSlide() {

    private val skippable = isSkippable

    override fun isSwipeable(): Boolean = true

    override fun isSkippable(): Boolean = skippable

    override fun getAsFragment(): OnboardingSlideFragment =
        InitialSetupAppUsagePageFragment.newInstance(title, description, icon, background, isLast())
}
