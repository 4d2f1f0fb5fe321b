/*
 * Shows the list of extra navigation tabs and routes a pressed item to its destination. The items
 * come from BottomNavigationViewTabGenerator, which is fed the app navigation configuration
 * repository, and MoreGroupAdapter renders them. When an item is pressed, the adapter calls back
 * into onItemPressed, which goes to navigateTo and then to MoreRouter. Other code can also queue a
 * tab through the companion's setPendingNavigateTo. That tab is acted on in onResume, which runs
 * after onCreateView has created the router.
 */
package com.callador.momentum.bottom_navigation_view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.bottom_navigation_view.menu.BottomNavigationViewTabGenerator
import com.callador.momentum.bottom_navigation_view.menu.enums.BottomNavigationViewTabEnum
import com.callador.momentum.bottom_navigation_view.more.adapter.MoreGroupAdapter
import com.callador.momentum.bottom_navigation_view.more.router.MoreRouter
import com.callador.momentum.databinding.FragmentMoreBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.generic.extensions.getBooleanArray
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.startup.on_boarding.model.slides.OnboardingDto

class MoreFragment : FragmentHandleToolbar(), MoreGroupAdapter.Callback {

    /**
     * PENDING_NAVIGATE lives in the companion, so it is shared by every instance and outlives a
     * single fragment's view, but it is held only in process memory.
     */
    companion object {
        /**
         * Tab to navigate to on the next resume of this Fragment; cleared once handled.
         */
        private var PENDING_NAVIGATE: BottomNavigationViewTabEnum? = null

        /**
         * Each call overwrites any earlier pending tab, so only the last tab set before the next
         * resume is navigated to.
         */
        fun setPendingNavigateTo(tabEnum: BottomNavigationViewTabEnum) {
            PENDING_NAVIGATE = tabEnum
        }
    }

    private lateinit var binding: FragmentMoreBinding
    /**
     * Assigned in onCreateView; calling navigateTo before that throws because the lateinit
     * property is still uninitialized.
     */
    private lateinit var moreRouter: MoreRouter

    override fun getToolbarTitle(): String = getString(R.string.tab_more_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)

        // The router is bound to the NavController found for this fragment when its view is
        // created.
        moreRouter = MoreRouter(findNavController())

        initRecyclerView()
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers an empty menu whose selection callback returns false, so this fragment
        // consumes no menu item presses.
        addMenuProvider(R.menu.menu_empty) { false }
    }

    override fun onResume() {
        super.onResume()
        // The pending tab is handled on resume, when the view and router exist. It is cleared only
        // after navigateTo returns, so returning to this screen later does not repeat the
        // navigation.
        PENDING_NAVIGATE?.let {
            navigateTo(it)
            PENDING_NAVIGATE = null
        }
    }

    private fun initRecyclerView() {
        // The item list is built once per view creation, so configuration changes appear only when
        // the view is recreated.
        val moreItems = BottomNavigationViewTabGenerator(ServiceLocatorProduction.getAppNavigationConfigurationRepository(requireContext())).getMoreItems()

        binding.recyclerView.adapter = MoreGroupAdapter(requireContext(), moreItems, this)
    }

    private fun navigateTo(item: BottomNavigationViewTabEnum) {
        // Each tab handled here maps to one router call. Any other tab falls to the else branch
        // and pressing it does nothing.
        when (item) {
            BottomNavigationViewTabEnum.Home -> moreRouter.navigateToHome()
            BottomNavigationViewTabEnum.HearthRate -> moreRouter.navigateToRate()
            BottomNavigationViewTabEnum.EmergencyNumbers -> moreRouter.navigateToCall()
            BottomNavigationViewTabEnum.Interventions -> moreRouter.navigateToIntervention(requireContext())
            BottomNavigationViewTabEnum.Documents -> moreRouter.navigateToDocument()
            BottomNavigationViewTabEnum.News -> moreRouter.navigateToNews()
            BottomNavigationViewTabEnum.FAQ -> moreRouter.navigateToFaq()
            BottomNavigationViewTabEnum.Credits -> moreRouter.navigateToCredits()
            BottomNavigationViewTabEnum.AppInfo -> moreRouter.navigateToInfo()
            BottomNavigationViewTabEnum.DAE -> moreRouter.navigateToDae()
            BottomNavigationViewTabEnum.Dashboard -> moreRouter.navigateToDashboard()
            BottomNavigationViewTabEnum.FRGuide -> moreRouter.navigateToFrGuide()
            BottomNavigationViewTabEnum.NationalGuide -> moreRouter.navigateToNationalGuide()
            // The onboarding configuration is built from resources at the moment of the press, not
            // cached.
            BottomNavigationViewTabEnum.OnboardingGuide -> moreRouter.navigateToOnboardingGuide(getOnboardingAdapterConfiguration())
            BottomNavigationViewTabEnum.Yammer -> moreRouter.navigateToYammer()
            else -> Unit
        }
    }

    /**
     * Adapter presses and pending resumes share navigateTo, so both follow the same
     * tab-to-destination mapping.
     */
    override fun onItemPressed(tabEnum: BottomNavigationViewTabEnum) = navigateTo(tabEnum)

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.MORE_SCREEN
    }

    /**
     * Packs the slide count, the per-slide arrays and the three optional-slide flags from
     * resources into the OnboardingDto passed to the onboarding guide route.
     */
    private fun getOnboardingAdapterConfiguration(): OnboardingDto = OnboardingDto(
        onboardingSlidesCount = resources.getInteger(R.integer.in_app_on_boarding_simple_pages_number),
        topImageArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_images).toList(),
        backgroundArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_backgrounds).toList(),
        titlesArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_titles).toList(),
        textsArray = resources.getStringArray(R.array.in_app_on_boarding_simple_pages_texts).toList(),
        skippableArray = resources.getBooleanArray(R.array.in_app_on_boarding_simple_pages_skippables),
        isDataProtectionSlideEnabled = resources.getBoolean(R.bool.in_app_on_boarding_show_data_protection_page),
        isGeolocationSlideEnabled = resources.getBoolean(R.bool.in_app_on_boarding_show_location_page),
        isNotificationSlideEnabled = resources.getBoolean(R.bool.in_app_on_boarding_show_notification_page)
    )
}
