/*
 * Builds the user manual pager from the string arrays and reacts to its pages: finishing a page
 * either advances the pager or closes the hosting activity, and Skip is hidden on the final page.
 * The adapter is created lazily on first use, so resources and childFragmentManager are read only
 * once the fragment is attached, not when it is constructed.
 */
package com.callador.momentum.startup.on_boarding.user_manual

import androidx.fragment.app.FragmentStatePagerAdapter
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.startup.on_boarding.OnBoardingFragment
import com.callador.momentum.startup.on_boarding.model.OnboardingCompletionCallback
import com.callador.momentum.startup.on_boarding.user_manual.adapter.UserManualAdapter

/**
 * The user manual: one page per entry of the user_manual_pages_* arrays, then the FAQ page.
 * A page's button moves on; the last one, like Skip, closes the manual.
 */
class UserManualFragment : OnBoardingFragment(), OnboardingCompletionCallback {

    private val adapter: UserManualAdapter by lazy {
        UserManualAdapter(
            fm = childFragmentManager,
            callback = this,
            titles = resources.getStringArray(R.array.user_manual_pages_titles).toList(),
            texts = resources.getStringArray(R.array.user_manual_pages_texts).toList(),
            images = resources.getStringArray(R.array.user_manual_pages_images).toList(),
            faqTitle = getString(R.string.user_manual_faq_title)
        )
    }

    override fun getToolbarTitle(): String = getString(R.string.user_manual_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun getAdapter(): FragmentStatePagerAdapter = adapter

    override fun onPageCompleted() {
        // isLastPage and moveToNextPage come from OnBoardingFragment. When the page is the last
        // one, the manual closes instead of advancing.
        if (isLastPage()) onEndReached() else moveToNextPage()
    }

    override fun onEndReached() {
        // Finishing the activity closes the whole manual, whether the end was reached by the last
        // page's button or by Skip.
        requireActivity().finish()
    }

    override fun onSkipPressed() = onEndReached()

    override fun onPageSelected(position: Int) {
        // adapter.count includes the FAQ page. With three titles, count is 4 and Skip is hidden
        // only at position 3.
        if (position == adapter.count - 1) hideSkipButton() else showSkipButton()
    }
}
