/*
 * Shows the settings list and rebuilds its adapter whenever any flag it depends on changes.
 * onCreateView creates the router, builds the view model, and subscribes to the picket,
 * engagement-management, escalation and error streams before calling fetch. It then subscribes to
 * login state, which swaps the header fragment, and fills in the version label. Each observer
 * stores its value in a field and calls updateMenu, which builds a new SettingsAdapter from those
 * fields plus module flags read directly from the view model. Row taps come back through
 * SettingsAdapter.Callback and go to the router, the browser or the view model.
 */
package com.callador.momentum.settings.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ch.callador.core.generic.util.AppVersion
import ch.callador.core.service_locator.ServiceLocator
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentSettingsBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.generic.utils.BrowserUtils
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.main.adapter.SettingsAdapter
import com.callador.momentum.settings.main.view_model.SettingsViewModel
import com.callador.momentum.settings.router.SettingsRouter
import com.callador.momentum.user.profile.settings.UserNotLoggedHeaderFragment
import com.callador.momentum.user.profile.settings.UserProfileHeaderFragment

class SettingsFragment : FragmentHandleToolbar(), SettingsAdapter.Callback {

    private lateinit var binding: FragmentSettingsBinding
    private lateinit var viewModel: SettingsViewModel
    private lateinit var settingsRouter: SettingsRouter
    private var isPicket: Boolean = false
    private var isUserLogged: Boolean = false
    /**
     * Starts true while the other flags start false, so until the first emission the list is built
     * with engagement management shown as active.
     */
    private var userHasEngagementManagementActive: Boolean = true
    private var userHasEscalationActive: Boolean = false

    override fun getToolbarTitle(): String = getString(R.string.settings)
    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.SETTINGS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // Lets LiveData bound in the layout update for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // findNavController requires this fragment to sit inside a NavHost. It throws otherwise.
        settingsRouter = SettingsRouter(findNavController())

        // Must run before observeLoginState, because every updateMenu call reads the lateinit
        // viewModel and would throw if it were unset.
        initViewModel()

        observeLoginState()

        setAppVersion()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The module-enabled values are read as plain properties rather than observed, so this
        // rebuild on resume is what picks up their current values.
        updateMenu()
    }

    private fun initViewModel() {
        viewModel = SettingsViewModel.create(this, ServiceLocatorProduction)

        observePicket()
        observeEngagementManagement()
        observeEscalation()
        observeErrors()

        // Runs after all observers are attached, so the values it loads reach them.
        viewModel.fetch()
    }

    private fun observePicket() {
        viewModel.isPicket.observe(viewLifecycleOwner, {
            isPicket = it
            updateMenu()
        })
    }

    private fun observeEngagementManagement() {
        viewModel.isEngagementManagementActive.observe(viewLifecycleOwner, {
            userHasEngagementManagementActive = it
            updateMenu()
        })
    }

    private fun observeEscalation() {
        viewModel.isEscalationActive.observe(viewLifecycleOwner, {
            userHasEscalationActive = it
            updateMenu()
        })
    }

    private fun observeErrors() {
        viewModel.errorEvent.observe(viewLifecycleOwner, {
            // The dialog appears only when ifNotHandled is non-null. The error's own content is
            // not shown.
            if (it.ifNotHandled != null) {
                GenericErrorAlertDialog.show(requireContext())
            }
        })
    }

    private fun observeLoginState() {
        ServiceLocatorProduction.getIsAuthenticatedRepository(requireContext())
            .isAuthenticatedLiveData().observe(viewLifecycleOwner, {
                // A null login value is handled the same as false and shows the not-logged header.
                if (it == true) {
                    replaceFragment(R.id.containerLogin, UserProfileHeaderFragment.newInstance())
                } else {
                    replaceFragment(R.id.containerLogin, UserNotLoggedHeaderFragment.newInstance())
                }

                // Uses the same null-as-false rule as the header choice above, so the header and
                // the menu always agree.
                isUserLogged = it == true

                updateMenu()
            })
    }

    private fun updateMenu() {
        // Builds a whole new adapter on every call. The arguments are positional and must keep the
        // order of SettingsAdapter's constructor.
        binding.recyclerView.adapter = SettingsAdapter(
            requireContext(),
            isUserLogged,
            isPicket,
            userHasEngagementManagementActive,
            viewModel.isGroupsAndAreasEnabled,
            viewModel.isTimeFrameEnabled,
            viewModel.isEngagementManagementModuleEnabled,
            viewModel.isNotificationEscalationEnabled,
            userHasEscalationActive,
            this
        )
    }

    // Adapter Callback
    override fun openGroupAndAreas() {
        settingsRouter.navigateToGroupAndAreas()
    }

    override fun openTimeFrame() {
        settingsRouter.navigateToTimeFrame()
    }

    override fun openNotificationsSettings() {
        settingsRouter.navigateToNotificationsSettings()
    }

    override fun openGeolocationSettings() {
        settingsRouter.navigateToGeolocationSettings()
    }

    override fun openTerms() {
        // The terms URL comes from a string resource and opens through BrowserUtils, not through
        // the navigation graph.
        BrowserUtils.open(requireContext(), getString(R.string.url_terms_and_conditions))
    }

    override fun openPrivacy() {
        BrowserUtils.open(requireContext(), getString(R.string.url_privacy_policy))
    }

    override fun openCredits() {
        settingsRouter.navigateToCredits()
    }

    override fun logout() {
        // Logout is left entirely to the view model. This fragment changes no local state here.
        viewModel.logout(requireContext())
    }

    override fun picketStatusChanged(value: Boolean) {
        // Only forwarded. The local isPicket field changes only when the view model's isPicket
        // stream emits.
        viewModel.picketStatusChanged(value)
    }

    override fun engagementManagementStatusChanged(value: Boolean) {
        viewModel.engagementManagementStatusChanged(value)
    }

    override fun escalationStatusChanged(value: Boolean) {
        viewModel.escalationStatusChanged(value)
    }

    private fun setAppVersion() {
        // Produces "<label>: <version name>" from the version name reported for this context.
        binding.lblAppVersion.text = getString(R.string.app_version_label) + ": " + AppVersion.getVersionName(requireContext())
    }
}
