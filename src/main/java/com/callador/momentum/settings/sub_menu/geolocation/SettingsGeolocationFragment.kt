/*
 * Shows the geolocation settings screen as three child panels: engagement management, location
 * permissions and optimizations. The FragmentHandleToolbar base receives the toolbar title and
 * analytics screen type from the overrides. Each view creation inflates the binding and then hands
 * a new child fragment to each container before returning the root view.
 */
package com.callador.momentum.settings.sub_menu.geolocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentSettingsGeolocationBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.replaceFragment
import com.callador.momentum.settings.sub_menu.geolocation.engagement_management.SettingsEngagementManagementFragment
import com.callador.momentum.settings.sub_menu.geolocation.optimizations.SettingsOptimizationsFragment
import com.callador.momentum.settings.sub_menu.geolocation.permissions.SettingsGeolocationPermissionsFragment

class SettingsGeolocationFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentSettingsGeolocationBinding

    override fun getToolbarTitle(): String {
        return getString(R.string.option_geolocation)
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.SETTINGS_GEOLOCATION
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's lifecycle owner is the view lifecycle, not the fragment's, so LiveData
        // bound in the layout stops updating once the view is destroyed, even while the fragment
        // still lives.
        binding = FragmentSettingsGeolocationBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Runs on every onCreateView, including when the view is rebuilt after returning from the
        // back stack, so each rebuild passes fresh child instances.
        addFragments()
        return binding.root
    }

    /**
     * Each container id must exist in the layout this binding inflates; newInstance is called per
     * replaceFragment call, so no child object is reused between views.
     */
    private fun addFragments() {
        replaceFragment(
            R.id.containerEngagementManagementSettings,
            SettingsEngagementManagementFragment.newInstance()
        )
        replaceFragment(
            R.id.containerLocationPermissions,
            SettingsGeolocationPermissionsFragment.newInstance()
        )
        replaceFragment(
            R.id.containerOptimizations,
            SettingsOptimizationsFragment.newInstance()
        )
    }
}
