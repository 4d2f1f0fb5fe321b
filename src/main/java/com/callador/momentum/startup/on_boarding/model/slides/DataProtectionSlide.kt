/*
 * Builds the data protection onboarding page. Its title, message, icon and background are read as
 * string resources through the held Context and passed, together with the last-slide flag, to
 * InitialDataProtectionPageFragment.
 */
package com.callador.momentum.startup.on_boarding.model.slides

import android.content.Context

import com.callador.momentum.R
import com.callador.momentum.startup.on_boarding.initial_setup.pages.InitialDataProtectionPageFragment
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideFragment

class DataProtectionSlide(private val context: Context) : OnboardingSlide() {

    /**
     * This slide can be swiped past, unlike the location and notification slides, but it cannot be
     * skipped.
     */
    override fun isSwipeable(): Boolean = true

    override fun isSkippable(): Boolean = false

    override fun getAsFragment(): OnboardingSlideFragment {
        val title = context.resources.getString(R.string.permission_data_protection_title)
        val description = context.resources.getString(R.string.permission_data_protection_message)
        val icon = context.resources.getString(R.string.on_boarding_data_protection_icon)
        val background = context.resources.getString(R.string.on_boarding_data_protection_background)
        val isLast = this.isLast()

        return InitialDataProtectionPageFragment.newInstance(title, description, icon, background, isLast)
    }

}
