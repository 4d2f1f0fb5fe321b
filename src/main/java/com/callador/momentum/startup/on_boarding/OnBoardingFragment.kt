/*
 * Provides a base screen for a paged walkthrough: it inflates a layout with a pager, dot
 * indicators and a skip button, and leaves the pages, skip handling, end handling and per-page
 * reactions to subclasses. onCreateView creates the binding and wires the skip button. onStart
 * attaches the subclass adapter the first time, reports page 0 and forwards each later page change
 * to onPageSelected. Subclasses then move pages, jump to a page, toggle the skip button and allow
 * or block swiping through the protected helpers, none of which may run before the binding exists.
 */
package com.callador.momentum.startup.on_boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.callador.momentum.databinding.FragmentOnBoardingBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar

abstract class OnBoardingFragment : FragmentHandleToolbar() {

    /**
     * Assigned in onCreateView; every helper below reads it, so none may be called before the view
     * is created.
     */
    private lateinit var binding: FragmentOnBoardingBinding

    abstract fun getAdapter(): FragmentStatePagerAdapter

    abstract fun onEndReached()

    abstract fun onSkipPressed()

    abstract fun onPageSelected(position: Int)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        initButtons()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs once per view, so a return to the foreground keeps the pager's page and listener.
        if (binding.viewPager.adapter == null) initViewPager()
    }

    private fun initButtons() {
        binding.skipButton.setOnClickListener { onSkipPressed() }
    }

    private fun initViewPager() {
        binding.viewPager.adapter = getAdapter()
        // The page-change listener is only added below, so the first page is reported here
        // directly.
        onPageSelected(0)

        // Passing true keeps the dots in step if the adapter's content changes later.
        binding.tabDots.setupWithViewPager(binding.viewPager, true)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                /* not needed */
            }

            override fun onPageSelected(currentPage: Int) {
                this@OnBoardingFragment.onPageSelected(currentPage)
            }

            override fun onPageScrollStateChanged(state: Int) {
                /* not needed */
            }
        })
    }

    /**
     * The last index is count - 1, so with 3 pages this is true only on index 2.
     */
    protected fun isLastPage(): Boolean = binding.viewPager.currentItem == getAdapter().count - 1

    protected fun moveToNextPage() {
        // With 3 pages, index 1 moves to 2, while at index 2 the pager stays put and onEndReached
        // runs instead.
        if (binding.viewPager.currentItem < getAdapter().count - 1) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        } else {
            onEndReached()
        }
    }

    protected fun setCurrentItem(position: Int) {
        // With no adapter attached yet the count is 0, so every request is ignored; positions at
        // or past the count are also dropped rather than passed to the pager.
        val numberOfFragments = binding.viewPager.adapter?.count ?: 0
        if (position < numberOfFragments) {
            binding.viewPager.setCurrentItem(position, true)
        }
    }

    protected fun hideSkipButton() {
        binding.setSkipButtonVisible(false)
    }

    protected fun showSkipButton() {
        binding.setSkipButtonVisible(true)
    }

    protected fun disableSwipe() = binding.viewPager.disableSwipe()

    protected fun enableSwipe() = binding.viewPager.enableSwipe()
}
