package com.callador.momentum.startup.on_boarding.model.slides

import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

/**
 * One page of an onboarding: how it can be left (swipe, skip) and the fragment that shows it.
 * Only the final slide of a list is marked as last, before its fragment is built.
 */
abstract class OnboardingSlide {

    private var last = false

    abstract fun isSwipeable(): Boolean

    abstract fun isSkippable(): Boolean

    abstract fun getAsFragment(): OnboardingSlideFragment

    fun isLast(): Boolean = last

    fun markAsLast() {
        last = true
    }
}
