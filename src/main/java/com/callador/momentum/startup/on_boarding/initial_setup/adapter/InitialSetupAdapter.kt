package com.callador.momentum.startup.on_boarding.initial_setup.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.callador.momentum.startup.on_boarding.model.OnboardingCompletionCallback
import com.callador.momentum.startup.on_boarding.model.slides.OnboardingSlide

/**
 * One page per slide. Only the page on screen is resumed, so a page's onResume (which may
 * complete it) runs when the user sees it, not while it waits beside the current one.
 */
class InitialSetupAdapter(
    fm: FragmentManager,
    private val callback: OnboardingCompletionCallback,
    private val slides: List<OnboardingSlide>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = slides.size

    override fun getItem(position: Int): Fragment =
        slides[position].getAsFragment().also { it.onboardingCallback = callback }
}
