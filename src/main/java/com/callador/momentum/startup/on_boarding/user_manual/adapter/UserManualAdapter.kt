/*
 * Supplies the pager with one page fragment per title, followed by one FAQ fragment. It hands each
 * new fragment the completion callback so that the fragment's button can report back to the
 * manual. The behavior flag makes only the current page reach the resumed state.
 */
package com.callador.momentum.startup.on_boarding.user_manual.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.callador.momentum.startup.on_boarding.model.OnboardingCompletionCallback
import com.callador.momentum.startup.on_boarding.user_manual.pages.UserManualFaqPageFragment
import com.callador.momentum.startup.on_boarding.user_manual.pages.UserManualPageFragment

/**
 * The manual pages in order (one per title), followed by the FAQ page.
 */
class UserManualAdapter(
    fm: FragmentManager,
    private val callback: OnboardingCompletionCallback,
    private val titles: List<String>,
    private val texts: List<String>,
    private val images: List<String>,
    private val faqTitle: String
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The +1 is the FAQ page, so the pager has at least one page even when the arrays are empty.
     */
    override fun getCount(): Int = titles.size + 1

    override fun getItem(position: Int): Fragment {
        val page = if (position < titles.size)
            // texts is indexed like titles, so it must be at least as long as titles. images may
            // be shorter: a missing entry becomes null, and the page then shows no image from the
            // array.
            UserManualPageFragment.newInstance(titles[position], texts[position], images.getOrNull(position))
        else
            UserManualFaqPageFragment.newInstance(faqTitle)
        // The callback is set on every fragment returned here, the FAQ page included.
        return page.also { it.onboardingCallback = callback }
    }
}
