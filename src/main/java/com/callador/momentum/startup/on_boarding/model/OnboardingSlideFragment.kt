package com.callador.momentum.startup.on_boarding.model

import android.os.Bundle
import androidx.core.os.bundleOf
import com.callador.momentum.analytics.AnalyticsBaseFragment

/**
 * Base of the onboarding pages. Their content travels in the arguments (see getBundle); a
 * completed page reports to its callback, or, once recreated by the pager without one, to the
 * onboarding fragment that hosts it.
 */
abstract class OnboardingSlideFragment : AnalyticsBaseFragment() {

    open var onboardingCallback: OnboardingCompletionCallback? = null

    protected fun pageCompleted() {
        (onboardingCallback ?: parentFragment as? OnboardingCompletionCallback)?.onPageCompleted()
    }

    companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val TEXT_KEY = "TEXT_KEY"
        const val TOP_IMAGE_KEY = "TOP_IMAGE_KEY"
        const val BACKGROUND_KEY = "BACKGROUND_KEY"
        const val IS_LAST = "IS_LAST"

        fun getBundle(
            title: String,
            text: String,
            topImageName: String?,
            backgroundDrawableName: String?,
            isLast: Boolean
        ): Bundle = bundleOf(
            TITLE_KEY to title,
            TEXT_KEY to text,
            TOP_IMAGE_KEY to topImageName,
            BACKGROUND_KEY to backgroundDrawableName,
            IS_LAST to isLast
        )
    }
}
