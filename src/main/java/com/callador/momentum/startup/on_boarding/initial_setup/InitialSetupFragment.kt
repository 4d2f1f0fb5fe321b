/*
 * Runs the first-launch walkthrough on top of the paged base class. It reads the OnboardingDto
 * from its arguments, turns it into slides for an InitialSetupAdapter, and builds a StartupRouter
 * from service-locator repositories. On each page change it shows or hides the skip button and
 * allows or blocks swiping according to the slide's flags, and it remembers the page unless it is
 * page 0. Skip jumps past a run of skippable slides. A slide that reports completion advances the
 * pager, and on the last page completion is saved to shared preferences before the router moves
 * on.
 */
package com.callador.momentum.startup.on_boarding.initial_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getSerializableFromArguments
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.on_boarding.OnBoardingFragment
import com.callador.momentum.startup.on_boarding.initial_setup.adapter.InitialSetupAdapter
import com.callador.momentum.startup.on_boarding.initial_setup.shared_preferences.InitialSetupSharedPreferences
import com.callador.momentum.startup.on_boarding.model.OnboardingCompletionCallback
import com.callador.momentum.startup.on_boarding.model.slides.OnboardingDto
import com.callador.momentum.startup.on_boarding.model.slides.OnboardingSlide
import com.callador.momentum.startup.router.StartupRouter

open class InitialSetupFragment : OnBoardingFragment(), OnboardingCompletionCallback {

    /**
     * Assigned in onCreateView before super.onCreateView runs, which comes ahead of onStart, where
     * the base class asks getAdapter for it.
     */
    private lateinit var adapter: InitialSetupAdapter

    /**
     * Holds the last non-zero page reported by onPageSelected or the page skip jumped to; onResume
     * moves the pager back to it.
     */
    private var currentPage = 0

    /**
     * Holds the cache behind onboardingSlides, which is built from the arguments on first read,
     * separately from the slides given to the adapter.
     */
    private var _slidesCache: List<OnboardingSlide>? = null

    private lateinit var router: StartupRouter

    override fun getToolbarTitle() = getString(R.string.tab_onboarding_guide_title)

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getOnboardingAdapterConfigurationFromArguments()?.let {
            adapter = InitialSetupAdapter(
                fm = childFragmentManager,
                callback = this,
                slides = it.toSlides(requireContext())
            )
        }

        val activity = requireActivity()
        val context = requireContext()
        val isAuthenticatedRepository = ServiceLocatorProduction.getIsAuthenticatedRepository(context)
        val sharedCustomerHostSelectionStorageRepository =
            ServiceLocatorProduction.getSharedCustomerHostSelectionStorageRepository(context)

        router = StartupRouter(
            activity = activity,
            isAuthenticatedRepository = isAuthenticatedRepository,
            sharedCustomerHostSelectionStorageRepository = sharedCustomerHostSelectionStorageRepository
        )

        // Called last so that the adapter and router already exist when the base class inflates
        // the view and later builds the pager.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This goes through the base class range check, so a value at or past the page count
        // leaves the pager where it is.
        setCurrentItem(currentPage)
    }

    override fun getAdapter(): FragmentStatePagerAdapter = adapter

    override fun onSkipPressed() {
        val destinationPage = getSkipDestinationPage()
        setCurrentItem(destinationPage)
        currentPage = destinationPage
    }

    private fun getSkipDestinationPage(): Int {
        // With skippable flags [true, true, false, true] and currentPage 0, the loop stops at 2,
        // the first slide that can't be skipped; starting on a slide that can't be skipped, the
        // page doesn't change.
        var destinationPage = currentPage
        onboardingSlides?.let { slides ->
            while (destinationPage < slides.size && slides[destinationPage].isSkippable()) {
                destinationPage++
            }
        }

        return destinationPage
    }

    /**
     * This fragment is given to the adapter as its callback; on the last page the setup ends, and
     * otherwise the pager moves one page forward.
     */
    override fun onPageCompleted() {
        if (isLastPage()) onEndReached()
        else moveToNextPage()
    }

    override fun onEndReached() {
        // 1. Set shared preference value
        InitialSetupSharedPreferences.setCompleted(requireContext())

        // 2. goes to next screen
        router.goToNextScreen()
    }

    override fun onPageSelected(position: Int) {
        // This runs for each selected page, including page 0, which the base class reports when it
        // sets up the pager.
        updateSkipButton(position)
        updateSwipe(position)
        markCurrentPosition(position)
    }

    private fun updateSkipButton(currentPage: Int) {
        onboardingSlides?.let { slides ->
            when (slides[currentPage].isSkippable()) {
                true -> showSkipButton()
                false -> hideSkipButton()
            }
        }
    }

    private fun updateSwipe(currentPage: Int) {
        onboardingSlides?.let { slides ->
            when (slides[currentPage].isSwipeable()) {
                true -> enableSwipe()
                false -> disableSwipe()
            }
        }
    }

    private fun markCurrentPosition(currentPage: Int) {
        // If the user swipes the tutorial slides to access to the data protection page
        // we should remember the current page when it's time to go back.
        if (currentPage != 0) this.currentPage = currentPage
    }

    private val onboardingSlides: List<OnboardingSlide>?
        get() {
            // The arguments are read and converted only once; a null result isn't cached, so a
            // later read tries again.
            if (_slidesCache == null) _slidesCache =
                getOnboardingAdapterConfigurationFromArguments()?.toSlides(requireContext())
            return _slidesCache
        }

    private fun getOnboardingAdapterConfigurationFromArguments(): OnboardingDto? {
        // The activity stores the configuration under this same key.
        return getSerializableFromArguments(argumentsKeys = ArgumentsKeys.ONBOARDING_ADAPTER_CONFIGURATION)
    }
}
