/*
 * Lets onboarding pages with a title, a description and an action button switch into a warning
 * state. Subclasses supply the three views; showWarningLayout sets the texts and rewires the
 * button so that a click calls pageCompleted.
 */
package com.callador.momentum.startup.on_boarding.model

import android.widget.Button
import android.widget.TextView

import com.callador.momentum.R

abstract class OnboardingSlideWithActionFragment : OnboardingSlideFragment() {

    abstract fun getActionButton(): Button
    abstract fun getDescriptionTextView(): TextView
    abstract fun getTitleTextView(): TextView

    protected fun showWarningLayout(title: String, message: String) {
        getTitleTextView().text = title
        getDescriptionTextView().text = message
        initWarningButton()
    }

    private fun initWarningButton() {
        getActionButton().run {
            text = getWarningButtonText()
            setOnClickListener { pageCompleted() }
        }
    }

    private fun getWarningButtonText(): String {
        // requireArguments throws if the fragment has no arguments bundle, so this page must be
        // created with its arguments.
        val isLast = requireArguments().getBoolean(IS_LAST)
        return if (isLast) {
            getString(R.string.on_boarding_get_started_button)
        } else {
            getString(R.string.on_boarding_understand_button)
        }
    }

}
